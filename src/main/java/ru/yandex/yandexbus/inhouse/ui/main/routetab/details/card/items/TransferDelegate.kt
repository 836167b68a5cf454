/*
 * Draws a transfer between two stops of a route: the delegate inflates route_details_transfer for
 * each TransferItem and binds it in TransferViewHolder. The from half takes its name and colours
 * from stopFrom. The to half takes its name, description, travel time, departure time, icon and
 * colours from stopTo. Line views get the line colour as their background, while point and icon
 * backgrounds are tinted with it through UiUtils.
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

class TransferDelegate constructor(context: Context) : SimpleAdapterDelegate<TransferItem>(context, R.layout.route_details_transfer, TransferItem::class.java) {

    override fun createHolder(itemView: View): CommonItemViewHolder<TransferItem> {
        return TransferViewHolder(itemView)
    }

    /**
     * Declared inner, so each holder keeps a reference to the delegate that created it.
     */
    inner class TransferViewHolder(itemView: View) : CommonItemViewHolder<TransferItem>(itemView) {
        @BindView(R.id.travel_line_from) lateinit var travelLineFrom: View
        @BindView(R.id.travel_point_from) lateinit var travelPointFrom: ImageView
        @BindView(R.id.stop_name_from) lateinit var stopNameFrom: TextView
        @BindView(R.id.transport_icon_to) lateinit var transportIconTo: ImageView
        @BindView(R.id.time_departure_to) lateinit var timeDepartureTo: TextView
        @BindView(R.id.travel_line_to) lateinit var travelLineTo: View
        @BindView(R.id.travel_point_to) lateinit var travelPointTo: ImageView
        @BindView(R.id.stop_name_to) lateinit var stopNameTo: TextView
        @BindView(R.id.time_travel_to) lateinit var timeTravelTo: TextView
        @BindView(R.id.stop_desc_to) lateinit var stopDescTo: TextView

        override fun bind(item: TransferItem) {
            stopNameFrom.text = item.stopFrom.name
            // The line and point of the from side both use stopFrom.lineColor, and every coloured
            // view on the to side uses stopTo.lineColor, so each half shows its own line's colour.
            travelLineFrom.setBackgroundColor(item.stopFrom.lineColor)
            UiUtils.tintDrawable(travelPointFrom.background, item.stopFrom.lineColor)
            stopNameTo.text = item.stopTo.name
            stopDescTo.setTextOrHide(item.stopTo.stopDescription)
            timeTravelTo.text = item.stopTo.timeTravel
            // Formatting runs only for a non-null departure time; a null departure time reaches
            // setTextOrHide unformatted.
            timeDepartureTo.setTextOrHide(item.stopTo.departureTime?.let { DateTimeUtils.formatTime(it) })
            transportIconTo.setImageResource(item.stopTo.iconResId)
            UiUtils.tintDrawable(transportIconTo.background, item.stopTo.lineColor)
            travelLineTo.setBackgroundColor(item.stopTo.lineColor)
            UiUtils.tintDrawable(travelPointTo.background, item.stopTo.lineColor)
        }
    }
}
