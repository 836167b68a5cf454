/*
 * Renders route-history address suggestions as cards: the delegate inflates the address card
 * layout for AddressHistoryItem entries and wraps each view in HistoryAddressViewHolder, whose
 * bind copies the history entry's title and description into two text views.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup.item.suggests

import android.content.Context
import android.view.View
import android.widget.TextView

import butterknife.BindView

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.common.adapter.SimpleAdapterDelegate
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder

class AddressItemDelegate(context: Context) : SimpleAdapterDelegate<AddressHistoryItem>(context, R.layout.route_history_address_card, AddressHistoryItem::class.java) {

    override fun createHolder(itemView: View): CommonItemViewHolder<AddressHistoryItem> {
        return HistoryAddressViewHolder(itemView)
    }

    class HistoryAddressViewHolder(itemView: View) : CommonItemViewHolder<AddressHistoryItem>(itemView) {
        /**
         * The superclass must assign these bound views before bind runs, because reading a
         * lateinit property before it is assigned throws.
         */
        @BindView(R.id.place_name)
        lateinit var placeName: TextView
        @BindView(R.id.place_address)
        lateinit var placeAddress: TextView

        override fun bind(item: AddressHistoryItem) {
            placeName.text = item.bookmark.title
            placeAddress.text = item.bookmark.description
        }
    }
}
