/*
 * Adapter delegate for ForecastBubbleUndergroundItem rows that inflates
 * bubble_route_map_underground_item and binds it through the nested ViewHolder. bind styles the
 * arrival time and sets the name the same way as the transport rows. It then builds a drawable for
 * the name: a circle in the vehicle's colour with the city's small underground icon drawn over it.
 */
package ru.yandex.yandexbus.inhouse.route.map

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.TextView
import butterknife.BindView
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.common.adapter.SimpleAdapterDelegate
import ru.yandex.yandexbus.inhouse.extensions.view.getDimensionPixelSize
import ru.yandex.yandexbus.inhouse.extensions.view.getDrawableOrThrow
import ru.yandex.yandexbus.inhouse.extensions.view.setDrawable
import ru.yandex.yandexbus.inhouse.route.preview.UndergroundIconProvider
import ru.yandex.yandexbus.inhouse.ui.main.arrival.ArrivalTimeView
import ru.yandex.yandexbus.inhouse.ui.main.arrival.ArrivalViewAppearanceProvider
import ru.yandex.yandexbus.inhouse.utils.util.DrawableUtil
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder

class ForecastBubbleUndergroundAdapterDelegate(context: Context, private val appearanceProvider: ArrivalViewAppearanceProvider) : SimpleAdapterDelegate<ForecastBubbleUndergroundItem>(context, R.layout.bubble_route_map_underground_item, ForecastBubbleUndergroundItem::class.java) {

    class ViewHolder(itemView: View, private val appearanceProvider: ArrivalViewAppearanceProvider) : CommonItemViewHolder<ForecastBubbleUndergroundItem>(itemView) {

        @BindView(R.id.vehicle_name) lateinit var vehicleName: TextView
        @BindView(R.id.arrival_time_view) lateinit var arrivalTimeView: ArrivalTimeView
        /**
         * Taken from the item view, it is used to resolve the icon size and the underground
         * drawable.
         */
        private val context = itemView.context

        override fun bind(item: ForecastBubbleUndergroundItem) {
            val vehicle = item.vehicle
            arrivalTimeView.bindAppearance(appearanceProvider.toArrivalAppearance(vehicle.arrival))
            vehicleName.setText(vehicle.name)

            val color = vehicle.color
            // With no colour, the drawable is cleared so a recycled holder drops the previous
            // row's icon, and bind returns early.
            if (color == null) {
                vehicleName.setDrawable(null)
                return
            }

            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, for
            // example a hex value without a leading #.
            val colorInt: Int = Color.parseColor(color)
            val drawableSize = context.getDimensionPixelSize(R.dimen.list_icon_size)
            val circle: Drawable = DrawableUtil.createOval(drawableSize, colorInt)
            val underground = context.getDrawableOrThrow(UndergroundIconProvider.getSmallIconRes(item.city))
            // LayerDrawable draws its layers in array order, so the underground icon is painted
            // over the coloured circle.
            val full = LayerDrawable(arrayOf<Drawable>(circle, underground))
            vehicleName.setDrawable(full)
        }

    }

    override fun createHolder(itemView: View): CommonItemViewHolder<ForecastBubbleUndergroundItem> = ViewHolder(itemView, appearanceProvider)
}
