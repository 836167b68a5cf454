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
        val vh = TransferViewHolder(caller)
        return vh
    }

    /**
     * An inner class, so each holder keeps a reference to its delegate.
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

        /**
         * Every view is written on each bind, so none keeps state from a previous item except
         * through setTextOrGone.
         */
        override fun bind(o: TransferItem) {
            o as TransferItem

            stopNameFrom!!.text = o.stopFrom.stopName
            // The "from" side is drawn in the previous stop's colour and the "to" side in the next
            // stop's colour, so the line changes colour at the transfer.
            travelLineFrom!!.setBackgroundColor(o.stopFrom.color)
            UiUtils.setDrawableColor(travelPointFrom!!.background, o.stopFrom.color)

            stopNameTo!!.text = o.stopTo.stopName
            // An absent description hides the view, so no leftover text shows from a recycled row.
            stopDescTo!!.setTextOrGone(o.stopTo.stopDescription)
            timeTravelTo!!.text = o.stopTo.timeTravel
            val time = o.stopTo.timeDeparture
            // The departure time is optional; when it is null the view is hidden, not left blank.
            timeDepartureTo!!.setTextOrGone(if (time != null) DateTimeUtils.formatTime(time) else null)
            // The icon is set before its background is tinted; both come from the stop it leads
            // into.
            transportIconTo!!.setImageResource(o.stopTo.transportIcon)
            UiUtils.setDrawableColor(transportIconTo!!.background, o.stopTo.color)
            travelLineTo!!.setBackgroundColor(o.stopTo.color)
            UiUtils.setDrawableColor(travelPointTo!!.background, o.stopTo.color)
        }


    }
}
