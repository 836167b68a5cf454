/*
 * Renders the arrival row of a route card: EndPointDelegate hands the route_details_end layout and
 * the EndPointItem class to SimpleAdapterDelegate and creates an EndPointViewHolder, whose bind
 * copies the item's stop name and formatted arrival time into two TextViews.
 */
package ru.yandex.yandexbus.inhouse.route.card.items

import android.content.Context
import android.view.View
import android.widget.TextView
import butterknife.BindView
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.common.adapter.SimpleAdapterDelegate
import ru.yandex.yandexbus.inhouse.utils.util.DateTimeUtils
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder

internal class EndPointDelegate(context: Context) : SimpleAdapterDelegate<EndPointItem>(context, R.layout.route_details_end, EndPointItem::class.java) {

    override fun createHolder(itemView: View): CommonItemViewHolder<EndPointItem> {
        return EndPointViewHolder(itemView)
    }

    internal inner class EndPointViewHolder(itemView: View) : CommonItemViewHolder<EndPointItem>(itemView) {

        @BindView(R.id.stop_name)
        lateinit var stopName: TextView

        @BindView(R.id.time_arrival)
        lateinit var timeArrival: TextView

        override fun bind(item: EndPointItem) {
            stopName.text = item.stopName
            timeArrival.text = DateTimeUtils.formatTime(item.timeArrival)
        }
    }
}
