/*
 * Adapter delegate for transfer rows between two legs, using the route_details_transfer layout.
 * The holder takes the from-side views (name, line, point) from stopFrom. It takes the to-side
 * views (name, description, travel and departure time, icon, line, point) from stopTo. The two
 * sides are colored separately, so they can differ. Every view field is filled by the generated
 * binding class; bind dereferences each one with !!, so it throws if binding has not run or has
 * been undone.
 */
package ru.yandex.yandexbus.inhouse.route.card.items

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.common.adapter.SimpleAdapterDelegate
import ru.yandex.yandexbus.inhouse.extensions.view.setTextOrGone
import ru.yandex.yandexbus.inhouse.utils.ui.UiUtils
import ru.yandex.yandexbus.inhouse.utils.util.DateTimeUtils
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder

class TransferDelegate(context: Context) : SimpleAdapterDelegate<TransferItem>(context, R.layout.route_details_transfer, TransferItem::class.java) {
    override fun createHolder(caller: View): CommonItemViewHolder<TransferItem> {
        return TransferViewHolder(caller)
    }

    /**
     * Inner, so each holder keeps a reference to the TransferDelegate that created it.
     */
    inner class TransferViewHolder(caller: View) : CommonItemViewHolder<TransferItem>(caller) {
        @BindView(R.id.travel_line_from)
        var travelLineFrom: View? = null
        @BindView(R.id.travel_point_from)
        var travelPointFrom: ImageView? = null
        @BindView(R.id.stop_name_from)
        var stopNameFrom: TextView? = null
        @BindView(R.id.transport_icon_to)
        var transportIconTo: ImageView? = null
        @BindView(R.id.time_departure_to)
        var timeDepartureTo: TextView? = null
        @BindView(R.id.travel_line_to)
        var travelLineTo: View? = null
        @BindView(R.id.travel_point_to)
        var travelPointTo: ImageView? = null
        @BindView(R.id.stop_name_to)
        var stopNameTo: TextView? = null
        @BindView(R.id.time_travel_to)
        var timeTravelTo: TextView? = null
        @BindView(R.id.stop_desc_to)
        var stopDescTo: TextView? = null

        override fun bind(item: TransferItem) {
            stopNameFrom!!.text = item.stopFrom.stopName
            travelLineFrom!!.setBackgroundColor(item.stopFrom.color)
            // stopFrom.color is used for both the from-line background and the from-point
            // drawable.
            UiUtils.setDrawableColor(travelPointFrom!!.background, item.stopFrom.color)

            stopNameTo!!.text = item.stopTo.stopName
            // The description and the departure time both go through setTextOrGone, which may
            // receive null.
            stopDescTo!!.setTextOrGone(item.stopTo.stopDescription)
            // Travel time is assigned directly and is not hidden the way the description and
            // departure time may be.
            timeTravelTo!!.text = item.stopTo.timeTravel
            val time = item.stopTo.timeDeparture
            // The departure time is formatted by DateTimeUtils only when it is non-null; otherwise
            // null is passed on unchanged.
            timeDepartureTo!!.setTextOrGone(if (time != null) DateTimeUtils.formatTime(time) else null)
            // transportIcon is used as a drawable resource id.
            transportIconTo!!.setImageResource(item.stopTo.transportIcon)
            // The icon background, to-line and to-point all take stopTo.color.
            UiUtils.setDrawableColor(transportIconTo!!.background, item.stopTo.color)
            travelLineTo!!.setBackgroundColor(item.stopTo.color)
            UiUtils.setDrawableColor(travelPointTo!!.background, item.stopTo.color)
        }


    }
}
