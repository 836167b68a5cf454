/*
 * Renders an intermediate stop of a leg: StopMiddleDelegate creates a StopMiddleViewHolder for the
 * route_details_stopmiddle layout, and bind writes the stop name and applies the item's color to
 * the travel line and point.
 */
package ru.yandex.yandexbus.inhouse.route.card.items

import android.content.Context
import android.view.View
import android.widget.TextView
import butterknife.BindView
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.common.adapter.SimpleAdapterDelegate
import ru.yandex.yandexbus.inhouse.utils.ui.UiUtils
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder

internal class StopMiddleDelegate(context: Context) : SimpleAdapterDelegate<StopMiddleItem>(context, R.layout.route_details_stopmiddle, StopMiddleItem::class.java) {

    override fun createHolder(itemView: View): CommonItemViewHolder<StopMiddleItem> {
        return StopMiddleViewHolder(itemView)
    }

    internal inner class StopMiddleViewHolder(itemView: View) : CommonItemViewHolder<StopMiddleItem>(itemView) {

        @BindView(R.id.travel_line)
        lateinit var travelLine: View

        /**
         * Typed as a plain View, unlike the ImageView in the first and last rows; bind touches
         * only its background.
         */
        @BindView(R.id.travel_point)
        lateinit var travelPoint: View

        @BindView(R.id.stop_name)
        lateinit var stopName: TextView

        override fun bind(item: StopMiddleItem) {
            stopName.text = item.stopName
            // The line is filled through setBackgroundColor, while the point's existing background
            // drawable is passed to tintDrawable with the same color.
            travelLine.setBackgroundColor(item.color)
            UiUtils.tintDrawable(travelPoint.background, item.color)
        }
    }
}
