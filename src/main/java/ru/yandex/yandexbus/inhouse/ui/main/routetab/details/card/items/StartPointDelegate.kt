/*
 * Shows the start of a route in the details card: the delegate makes a StartPointViewHolder for
 * the route_details_start layout, and bind writes the stop name and the departure time, formatted
 * by DateTimeUtils.formatTime, into the bound text views.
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

class StartPointDelegate(context: Context) : SimpleAdapterDelegate<StartPointItem>(
        context,
        R.layout.route_details_start,
        StartPointItem::class.java) {

    override fun createHolder(itemView: View): CommonItemViewHolder<StartPointItem> {
        return StartPointViewHolder(itemView)
    }

    inner class StartPointViewHolder(itemView: View) : CommonItemViewHolder<StartPointItem>(itemView) {

        @BindView(R.id.stop_name) lateinit var stopName: TextView
        @BindView(R.id.time_departure) lateinit var timeDeparture: TextView

        override fun bind(item: StartPointItem) {

            // stopName is nullable in StartPointItem; a null goes into the TextView as it is.
            stopName.text = item.stopName
            timeDeparture.text = DateTimeUtils.formatTime(item.timeDeparture)
        }
    }
}
