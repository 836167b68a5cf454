/*
 * Shows the first stop of a route leg: stop name and optional description, optional departure
 * time, travel-time text and a transport icon. One lineColor from the item colours the icon
 * background, the travel line and the travel point, so the three always match. Every bind sets all
 * seven bound views from the item.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.items

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.common.adapter.SimpleAdapterDelegate
import ru.yandex.yandexbus.inhouse.extensions.view.setTextOrHide
import ru.yandex.yandexbus.inhouse.utils.ui.UiUtils
import ru.yandex.yandexbus.inhouse.utils.util.DateTimeUtils
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder

class StopFirstDelegate(context: Context) : SimpleAdapterDelegate<StopFirstItem>(
        context,
        R.layout.route_details_first_stop,
        StopFirstItem::class.java) {


    override fun createHolder(itemView: View): CommonItemViewHolder<StopFirstItem> {
        return StopFirstViewHolder(itemView)
    }

    inner class StopFirstViewHolder(itemView: View) : CommonItemViewHolder<StopFirstItem>(itemView) {

        @BindView(R.id.travel_line) lateinit var travelLine: View
        @BindView(R.id.travel_point) lateinit var travelPoint: ImageView
        @BindView(R.id.time_travel) lateinit var timeTravel: TextView
        @BindView(R.id.transport_icon) lateinit var transportIcon: ImageView
        @BindView(R.id.stop_name) lateinit var stopName: TextView
        @BindView(R.id.stop_description) lateinit var stopDescription: TextView
        @BindView(R.id.time_departure) lateinit var timeDeparture: TextView

        override fun bind(item: StopFirstItem) {

            stopName.text = item.name
            stopDescription.setTextOrHide(item.stopDescription)

            val departureTime = item.departureTime
            // A null departureTime skips formatTime and hands null to setTextOrHide.
            timeDeparture.setTextOrHide(departureTime?.let { DateTimeUtils.formatTime(it) })
            timeTravel.text = item.timeTravel

            // iconResId must be a drawable resource id, as setImageResource takes one.
            transportIcon.setImageResource(item.iconResId)
            UiUtils.tintDrawable(transportIcon.background, item.lineColor)

            // lineColor is a color int, not a color resource id, since setBackgroundColor takes
            // the value itself.
            travelLine.setBackgroundColor(item.lineColor)

            UiUtils.tintDrawable(travelPoint.background, item.lineColor)
        }
    }
}
