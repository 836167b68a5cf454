/*
 * Adapter delegate that inflates bubble_route_map_item for each ForecastBubbleTransportItem and
 * binds the row through the nested ViewHolder. The appearance provider given to the constructor is
 * passed to every holder from createHolder. In bind, that provider styles the arrival time, then
 * the row's name is set from the vehicle and its icon comes from the vehicle's supported type.
 */
package ru.yandex.yandexbus.inhouse.route.map

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.common.adapter.SimpleAdapterDelegate
import ru.yandex.yandexbus.inhouse.model.VehicleType
import ru.yandex.yandexbus.inhouse.model.VehicleTypes
import ru.yandex.yandexbus.inhouse.ui.main.arrival.ArrivalTimeView
import ru.yandex.yandexbus.inhouse.ui.main.arrival.ArrivalViewAppearanceProvider
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder

class ForecastBubbleTransportAdapterDelegate(context: Context, private val appearanceProvider: ArrivalViewAppearanceProvider) : SimpleAdapterDelegate<ForecastBubbleTransportItem>(context, R.layout.bubble_route_map_item, ForecastBubbleTransportItem::class.java) {

    class ViewHolder(itemView: View, private val appearanceProvider: ArrivalViewAppearanceProvider) : CommonItemViewHolder<ForecastBubbleTransportItem>(itemView) {

        /**
         * These lateinit fields are filled by ButterKnife from the item view, and reading one
         * before binding throws UninitializedPropertyAccessException.
         */
        @BindView(R.id.vehicle_icon) lateinit var vehicleIcon: ImageView
        @BindView(R.id.vehicle_name) lateinit var vehicleName: TextView
        @BindView(R.id.arrival_time_view) lateinit var arrivalTimeView: ArrivalTimeView

        override fun bind(item: ForecastBubbleTransportItem) {
            val vehicle = item.vehicle
            // The vehicle's arrival goes to the provider as is, including a null arrival.
            arrivalTimeView.bindAppearance(appearanceProvider.toArrivalAppearance(vehicle.arrival))
            vehicleName.setText(vehicle.name)
            val vehicleType: VehicleType = VehicleTypes.getSupportedType(vehicle)
            // The icon resource is chosen from the type that VehicleTypes reports as supported for
            // this vehicle.
            vehicleIcon.setImageResource(ForecastResourcesProvider.getIconResource(vehicleType))
        }

    }

    override fun createHolder(itemView: View): CommonItemViewHolder<ForecastBubbleTransportItem> = ViewHolder(itemView, appearanceProvider)
}
