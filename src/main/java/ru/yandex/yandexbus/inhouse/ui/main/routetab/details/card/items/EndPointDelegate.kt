/*
 * Shows the end of a route in the details card: the delegate makes an EndPointViewHolder for the
 * route_details_end layout, and bind writes the stop name and the arrival time, formatted by
 * DateTimeUtils.formatTime, into the two bound text views.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.items

import android.content.Context
import android.view.View
import android.widget.TextView

import butterknife.BindView

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.common.adapter.SimpleAdapterDelegate
import ru.yandex.yandexbus.inhouse.utils.util.DateTimeUtils
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder

class EndPointDelegate(context: Context) : SimpleAdapterDelegate<EndPointItem>(
        context,
        R.layout.route_details_end,
        EndPointItem::class.java) {

    override fun createHolder(itemView: View): CommonItemViewHolder<EndPointItem> {
        return EndPointViewHolder(itemView)
    }

    inner class EndPointViewHolder(itemView: View) : CommonItemViewHolder<EndPointItem>(itemView) {

        @BindView(R.id.stop_name) lateinit var stopName: TextView
        @BindView(R.id.time_arrival) lateinit var timeArrival: TextView

        override fun bind(item: EndPointItem) {

            // stopName is nullable in EndPointItem; a null goes into the TextView as it is.
            stopName.text = item.stopName
            timeArrival.text = DateTimeUtils.formatTime(item.timeArrival)
        }
    }
}
