/*
 * Renders an intermediate stop of a route as a list row showing the stop name, with the travel
 * line and stop marker tinted in the item's color. The delegate passes the row layout and
 * StopMiddleItem's class to SimpleAdapterDelegate, createHolder wraps each row view in a
 * StopMiddleViewHolder, and bind fills that holder from one item.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.items

import android.content.Context
import android.view.View
import android.widget.TextView
import butterknife.BindView
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.common.adapter.SimpleAdapterDelegate
import ru.yandex.yandexbus.inhouse.utils.ui.UiUtils
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder

class StopMiddleDelegate(context: Context)
    : SimpleAdapterDelegate<StopMiddleItem>(context, R.layout.route_details_stopmiddle, StopMiddleItem::class.java) {

    public override fun createHolder(itemView: View): CommonItemViewHolder<StopMiddleItem> {
        return StopMiddleViewHolder(itemView)
    }

    /**
     * Inner holder whose bound view fields are lateinit, so they must be bound before bind runs.
     */
    inner class StopMiddleViewHolder(itemView: View) : CommonItemViewHolder<StopMiddleItem>(itemView) {

        @BindView(R.id.travel_line) lateinit var travelLine: View
        @BindView(R.id.travel_point) lateinit var travelPoint: View

        @BindView(R.id.stop_name) lateinit var stopName: TextView

        override fun bind(item: StopMiddleItem) {

            stopName.text = item.name

            // The line gets a flat background color, while the point keeps its background drawable
            // shape and only has it tinted.
            travelLine.setBackgroundColor(item.color)
            UiUtils.tintDrawable(travelPoint.background, item.color)
        }
    }
}
