/*
 * Renders the first stop of a transport leg: StopFirstDelegate creates a StopFirstViewHolder for
 * the route_details_first_stop layout, and bind copies a StopFirstItem into seven bound views.
 * Required text is assigned directly, optional text goes through setOptionalText, and the item's
 * single color is applied to the transport icon background, the travel line and the travel point.
 */
package ru.yandex.yandexbus.inhouse.route.card.items

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.common.adapter.SimpleAdapterDelegate
import ru.yandex.yandexbus.inhouse.extensions.view.setOptionalText
import ru.yandex.yandexbus.inhouse.utils.ui.UiUtils
import ru.yandex.yandexbus.inhouse.utils.util.DateTimeUtils
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder

internal class StopFirstDelegate(context: Context) : SimpleAdapterDelegate<StopFirstItem>(context, R.layout.route_details_first_stop, StopFirstItem::class.java) {

    override fun createHolder(itemView: View): CommonItemViewHolder<StopFirstItem> {
        return StopFirstViewHolder(itemView)
    }

    internal inner class StopFirstViewHolder(itemView: View) : CommonItemViewHolder<StopFirstItem>(itemView) {

        @BindView(R.id.travel_line)
        lateinit var travelLine: View

        @BindView(R.id.travel_point)
        lateinit var travelPoint: ImageView

        @BindView(R.id.time_travel)
        lateinit var timeTravel: TextView

        @BindView(R.id.transport_icon)
        lateinit var transportIcon: ImageView

        @BindView(R.id.stop_name)
        lateinit var stopName: TextView

        @BindView(R.id.stop_description)
        lateinit var stopDescription: TextView

        @BindView(R.id.time_departure)
        lateinit var timeDeparture: TextView

        /**
         * The stop description and departure time may be null, so both go through setOptionalText
         * instead of being assigned to text directly.
         */
        override fun bind(item: StopFirstItem) {
            stopName.text = item.stopName
            setOptionalText(stopDescription, item.stopDescription)
            val time = item.timeDeparture
            // A missing departure time is never formatted; for example timeDeparture = null gives
            // timeString = null, which is then passed on as is.
            val timeString = if (time != null) DateTimeUtils.formatTime(time) else null
            setOptionalText(timeDeparture, timeString)
            timeTravel.text = item.timeTravel
            transportIcon.setImageResource(item.transportIcon)
            // The same color value tints the icon background, fills the travel line and tints the
            // point, so the three parts of the leg marker always match.
            UiUtils.tintDrawable(transportIcon.background, item.color)
            travelLine.setBackgroundColor(item.color)
            UiUtils.tintDrawable(travelPoint.background, item.color)
        }
    }
}
