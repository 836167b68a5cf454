/*
 * Shows an underground line arriving at a stop as one row of the stop card list. The delegate
 * accepts only the UNDERGROUND vehicle type, inflates the row layout with the injected inflater
 * and hands the appearance provider to each ViewHolder. bind tints the icon background with the
 * line color and sets the region's underground icon and the line name. It then styles the arrival
 * time through the provider.
 */
package ru.yandex.yandexbus.inhouse.stop.card.delegate

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.model.VehicleType
import ru.yandex.yandexbus.inhouse.route.preview.UndergroundIconProvider
import ru.yandex.yandexbus.inhouse.stop.card.items.TransportItem
import ru.yandex.yandexbus.inhouse.ui.main.arrival.ArrivalTimeView
import ru.yandex.yandexbus.inhouse.ui.main.arrival.ArrivalViewAppearanceProvider
import ru.yandex.yandexbus.inhouse.utils.util.ColorUtil
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder

class UndergroundDelegate(
        private val inflater: LayoutInflater,
        private val arrivalViewAppearanceProvider: ArrivalViewAppearanceProvider
) : TrasnportDelegate<UndergroundDelegate.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return createHolder(parent)
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        return createHolder(parent)
    }

    override fun supportsVehicleType(transportType: VehicleType): Boolean {
        // Identity comparison is enough for enum constants; every other type is left to other
        // delegates, such as UrbanDelegate.
        return transportType === VehicleType.UNDERGROUND
    }

    private fun createHolder(parent: ViewGroup): UndergroundDelegate.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent still
        // supplies the layout params.
        val view = inflater.inflate(R.layout.stop_open_underground_transport_item, parent, false)
        return UndergroundDelegate.ViewHolder(view, arrivalViewAppearanceProvider)
    }

    class ViewHolder(itemView: View, private val appearanceProvider: ArrivalViewAppearanceProvider) : CommonItemViewHolder<TransportItem>(itemView) {

        @BindView(R.id.vehicle_icon) lateinit var icon: ImageView
        @BindView(R.id.vehicle_name) lateinit var name: TextView
        @BindView(R.id.arrival_time_view) lateinit var arrivalTime: ArrivalTimeView

        override fun bind(item: TransportItem) {
            // Only the first two components of TransportItem are taken: the bookmark info and the
            // region.
            val (transportBookmarkInfo, transportRegion) = item as TransportItem
            val vehicle = transportBookmarkInfo.vehicle

            val routeColor = vehicle.color
            // Color.parseColor accepts forms like "#RRGGBB", so "#FF0000" is opaque red; it throws
            // IllegalArgumentException on text it cannot parse.
            if (routeColor != null) {
                val color = Color.parseColor(routeColor)
                ColorUtil.applyColor(icon.background, color)
            }

            // The icon depends on the region, not on the line, so all lines in one region share
            // it.
            icon.setImageResource(UndergroundIconProvider.getRoutingIconRes(transportRegion))
            name.text = vehicle.name

            arrivalTime.bindAppearance(appearanceProvider.appearanceFor(vehicle.arrival))
        }
    }
}
