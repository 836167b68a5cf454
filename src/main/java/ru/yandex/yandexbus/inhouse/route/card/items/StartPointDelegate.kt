/*
 * Renders the departure row of a route card, mirroring the end-point row: StartPointDelegate
 * creates a StartPointViewHolder for the route_details_start layout, and its bind fills the stop
 * name and the formatted departure time.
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

internal class StartPointDelegate(context: Context) : SimpleAdapterDelegate<StartPointItem>(context, R.layout.route_details_start, StartPointItem::class.java) {

    override fun createHolder(itemView: View): CommonItemViewHolder<StartPointItem> {
        return StartPointViewHolder(itemView)
    }

    internal inner class StartPointViewHolder(itemView: View) : CommonItemViewHolder<StartPointItem>(itemView) {

        @BindView(R.id.stop_name)
        lateinit var stopName: TextView

        @BindView(R.id.time_departure)
        lateinit var timeDeparture: TextView

        override fun bind(item: StartPointItem) {
            stopName.text = item.stopName
            // timeDeparture is non-null in StartPointItem, so the time is always formatted here,
            // unlike the optional departure time in the first-stop row.
            timeDeparture.text = DateTimeUtils.formatTime(item.timeDeparture)
        }
    }
}
