/*
 * Shows an urban transport route at a stop as one row of the stop card list and reports bookmark
 * taps. The delegate accepts every vehicle type except underground, railway and suburban, and it
 * inflates whatever layout id it is given. Each bound row's bookmark checkbox pushes the tapped
 * TransportItem into bookmarkClicks. The ViewHolder sets the type icon and color, the route name,
 * the bookmark state, the arrival time and a text of next arrivals from the appearance provider.
 */
package ru.yandex.yandexbus.inhouse.stop.card.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.extensions.view.resolveColor
import ru.yandex.yandexbus.inhouse.extensions.view.setTextOrHide
import ru.yandex.yandexbus.inhouse.model.EstimatedArrival
import ru.yandex.yandexbus.inhouse.model.PeriodicArrival
import ru.yandex.yandexbus.inhouse.model.ScheduleArrival
import ru.yandex.yandexbus.inhouse.model.VehicleType
import ru.yandex.yandexbus.inhouse.model.VehicleTypes
import ru.yandex.yandexbus.inhouse.stop.card.items.TransportItem
import ru.yandex.yandexbus.inhouse.ui.main.arrival.ArrivalTimeView
import ru.yandex.yandexbus.inhouse.ui.main.arrival.ArrivalViewAppearanceProvider
import ru.yandex.yandexbus.inhouse.utils.util.ColorUtil
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder
import ru.yandex.yandexbus.inhouse.view.adapter.Item
import rx.Observable
import rx.subjects.PublishSubject

class UrbanDelegate(
        private val inflater: LayoutInflater,
        private val layout: Int,
        private val arrivalViewAppearanceProvider: ArrivalViewAppearanceProvider
) : TrasnportDelegate<UrbanDelegate.ViewHolder>() {

    /**
     * A PublishSubject delivers only taps that happen after a subscriber has subscribed. The
     * public view below is a plain Observable, so callers cannot emit into it.
     */
    private val _bookmarkClicks = PublishSubject.create<TransportItem>()
    val bookmarkClicks: Observable<TransportItem> = _bookmarkClicks

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return createHolder(parent)
    }

    /**
     * The base binding runs first, and then the listener is replaced so it refers to the item now
     * shown in this recycled holder. Disabling the checkbox on tap blocks repeated emissions until
     * a later bind resets isEnabled from isBookmarkedEditable.
     */
    override fun bindItem(item: TransportItem, viewHolder: ViewHolder) {
        val transportItem = item as TransportItem
        super.bindItem(transportItem, viewHolder as ViewHolder)
        viewHolder.bookmarkCheckBox?.setOnClickListener { checkbox: View ->
            checkbox.isEnabled = false
            _bookmarkClicks.onNext(transportItem)
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        return createHolder(parent)
    }

    /**
     * Excluding three types means any other type lands here; underground rows go to
     * UndergroundDelegate.
     */
    override fun supportsVehicleType(transportType: VehicleType): Boolean {
        return transportType !== VehicleType.UNDERGROUND
                && transportType !== VehicleType.RAILWAY
                && transportType !== VehicleType.SUBURBAN
    }

    private fun createHolder(parent: ViewGroup): UrbanDelegate.ViewHolder {
        // The layout comes from the constructor, so one delegate class can serve several row
        // layouts. Some of those layouts lack a bookmark icon, which is why the checkbox is
        // nullable.
        return ViewHolder(inflater.inflate(layout, parent, false), arrivalViewAppearanceProvider)
    }

    class ViewHolder(itemView: View, private val appearanceProvider: ArrivalViewAppearanceProvider) : CommonItemViewHolder<TransportItem>(itemView) {

        private val context: Context

        @BindView(R.id.vehicle_name) lateinit var name: TextView
        @BindView(R.id.arrival_time_view) lateinit var arrivalTime: ArrivalTimeView
        @BindView(R.id.next_arrivals) lateinit var nextArrivals: TextView
        // Not every layout has a bookmark icon
        @JvmField @BindView(R.id.bookmark_icon) var bookmarkCheckBox: CheckBox? = null

        init {
            context = itemView.context
        }

        override fun bind(item: TransportItem) {
            val (transportBookmarkInfo) = item as TransportItem
            val vehicle = transportBookmarkInfo.vehicle

            val typeRes = VehicleTypes.getVehicleTypeRes(vehicle.supportedType)
            // The zeros leave the top, right and bottom drawables empty; only the left side gets
            // the type icon.
            name.setCompoundDrawablesWithIntrinsicBounds(typeRes.iconHuge, 0, 0, 0)
            ColorUtil.applyColor(name.background, resolveColor(context, typeRes.color))
            name.text = vehicle.name

            // The checked and enabled states are reset on every bind, which also undoes the
            // disabling done by the tap listener.
            bookmarkCheckBox?.let {
                it.isChecked = transportBookmarkInfo.isBookmarked
                it.isEnabled = transportBookmarkInfo.isBookmarkedEditable
            }

            val appearance = appearanceProvider.appearanceFor(vehicle.arrival)

            arrivalTime.bindAppearance(appearance)

            // Schedules and estimations both go to nextArrivalsText, with different flags.
            // Periodic or missing arrivals give null, and setTextOrHide then hides the view.
            val arrivalsText: CharSequence? = when (val arrival = vehicle.arrival) {
                is ScheduleArrival -> appearanceProvider.nextArrivalsText(arrival.schedule, false)
                is EstimatedArrival -> appearanceProvider.nextArrivalsText(arrival.estimations, true)
                is PeriodicArrival, null -> null
            }

            nextArrivals.setTextOrHide(arrivalsText)
        }
    }
}
