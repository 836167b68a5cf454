/*
 * Shows the last stop of a route leg: bind puts the stop name in place, paints the travel line
 * with lineColor, passes the travel point's background with the same colour to
 * UiUtils.tintDrawable, and shows or removes the alarm view by alarmVisible.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.items

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.common.adapter.SimpleAdapterDelegate
import ru.yandex.yandexbus.inhouse.utils.ui.UiUtils
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder

class StopLastDelegate(context: Context) : SimpleAdapterDelegate<StopLastItem>(
        context,
        R.layout.route_details_last_stop,
        StopLastItem::class.java) {

    override fun createHolder(itemView: View): CommonItemViewHolder<StopLastItem> {
        return StopLastViewHolder(itemView)
    }

    /**
     * A nested, not inner, class, so holders keep no reference to the delegate.
     */
    class StopLastViewHolder(itemView: View) : CommonItemViewHolder<StopLastItem>(itemView) {
        @BindView(R.id.travel_line) lateinit var travelLine: View
        @BindView(R.id.travel_point) lateinit var travelPoint: ImageView
        @BindView(R.id.stop_name) lateinit var stopName: TextView
        @BindView(R.id.alarm) lateinit var alarm: View

        override fun bind(item: StopLastItem) {

            stopName.text = item.name
            travelLine.setBackgroundColor(item.lineColor)

            stopName.text = item.name
            UiUtils.tintDrawable(travelPoint.background, item.lineColor)

            // GONE rather than INVISIBLE, so a hidden alarm takes no space in the layout.
            alarm.visibility = if (item.alarmVisible) View.VISIBLE else View.GONE
        }
    }
}
