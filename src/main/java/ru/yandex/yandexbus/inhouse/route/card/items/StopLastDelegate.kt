/*
 * Renders the last stop of a leg: StopLastDelegate creates a StopLastViewHolder for the
 * route_details_last_stop layout, and bind sets the stop name, colors the travel line and point
 * with the item's color, and shows or hides an alarm view.
 */
package ru.yandex.yandexbus.inhouse.route.card.items

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.common.adapter.SimpleAdapterDelegate
import ru.yandex.yandexbus.inhouse.utils.ui.UiUtils
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder

internal class StopLastDelegate(context: Context) : SimpleAdapterDelegate<StopLastItem>(context, R.layout.route_details_last_stop, StopLastItem::class.java) {

    override fun createHolder(itemView: View): CommonItemViewHolder<StopLastItem> {
        return StopLastViewHolder(itemView)
    }

    /**
     * Declared as a nested class rather than inner, so unlike the other holders here it keeps no
     * reference to the enclosing delegate.
     */
    internal class StopLastViewHolder(itemView: View) : CommonItemViewHolder<StopLastItem>(itemView) {

        @BindView(R.id.travel_line)
        lateinit var travelLine: View

        @BindView(R.id.travel_point)
        lateinit var travelPoint: ImageView

        @BindView(R.id.stop_name)
        lateinit var stopName: TextView

        @BindView(R.id.alarm)
        lateinit var alarm: View

        override fun bind(item: StopLastItem) {
            stopName.text = item.stopName
            travelLine.setBackgroundColor(item.color)
            stopName.text = item.stopName
            UiUtils.tintDrawable(travelPoint.background, item.color)
            // GONE rather than INVISIBLE, so a hidden alarm takes no layout space.
            alarm.visibility = if (item.alarm) View.VISIBLE else View.GONE
        }
    }
}
