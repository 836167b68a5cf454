/*
 * Adapter delegate that shows railway and suburban transport items on the stop card. Both view
 * holder factory methods go through inflateViewHolder, so they produce the same holder type from
 * one layout and pass it the shared appearance provider. The holder's bind reads the vehicle from
 * the item's bookmark info. It sets the vehicle icon by supported type, builds a first-to-last
 * stop title and applies the arrival appearance.
 */
package ru.yandex.yandexbus.inhouse.stop.card.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.model.VehicleType
import ru.yandex.yandexbus.inhouse.stop.card.items.TransportItem
import ru.yandex.yandexbus.inhouse.ui.main.arrival.ArrivalTimeView
import ru.yandex.yandexbus.inhouse.ui.main.arrival.ArrivalViewAppearanceProvider
import ru.yandex.yandexbus.inhouse.utils.util.DrawableUtil
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder

class RailwayDelegate(
        private val inflater: LayoutInflater,
        private val arrivalViewAppearanceProvider: ArrivalViewAppearanceProvider
) : TrasnportDelegate<RailwayDelegate.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return inflateViewHolder(parent)
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        return inflateViewHolder(parent)
    }

    /**
     * Only these two vehicle types are accepted, so this delegate handles both railway and
     * suburban items.
     */
    override fun supportsVehicleType(transportType: VehicleType): Boolean {
        return transportType == VehicleType.RAILWAY || transportType == VehicleType.SUBURBAN
    }

    /**
     * Inflating with attachToRoot false leaves attaching the row to RecyclerView while still using
     * the parent's layout params.
     */
    private fun inflateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.stop_open_railway_transport_item, parent, false),
                          arrivalViewAppearanceProvider)
    }

    class ViewHolder(
            itemView: View,
            private val arrivalViewAppearanceProvider: ArrivalViewAppearanceProvider
    ) : CommonItemViewHolder<TransportItem>(itemView) {

        @BindView(R.id.vehicle_icon) lateinit var icon: ImageView
        @BindView(R.id.vehicle_name) lateinit var name: TextView
        @BindView(R.id.arrival_time_view) lateinit var arrivalTime: ArrivalTimeView

        /**
         * The context is taken once from the item view and is used for string formatting in every
         * bind.
         */
        private val context = itemView.context

        override fun bind(item: TransportItem) {
            val transportBookmarkInfo = item.transportBookmarkInfo
            val artificialRoute = transportBookmarkInfo.vehicle

            // The icon follows the route's supportedType, not the type checked in
            // supportsVehicleType.
            DrawableUtil.setVehicleIcon(icon, artificialRoute.supportedType)

            // The title needs at least two essential stops and uses the first and the last. With stops
            // A, B and C it formats A and C; with null or one stop the title is left empty.
            name.text = artificialRoute.essentialStops.let {
                if (it != null && it.size >= 2) {
                    context.getString(R.string.railway_route_format,
                                      it[0].name, it[it.size - 1].name)
                } else ""
            }

            // The appearance is computed from the route's arrival data on each bind, so a recycled
            // row does not keep the previous item's arrival styling.
            arrivalTime.bindAppearance(arrivalViewAppearanceProvider.appearanceFor(artificialRoute.arrival))
        }
    }
}
