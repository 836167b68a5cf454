/*
 * View holder for a taxi suggest row that inflates view_route_suggest_taxi and shows the item's
 * title and price text.
 */
package ru.yandex.yandexbus.inhouse.ui.main.suggests

import android.view.ViewGroup
import android.widget.TextView

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder

class RouteTaxiSuggestViewHolder(parent: ViewGroup) : CommonItemViewHolder<RouteSuggestItem.Taxi>(parent, R.layout.view_route_suggest_taxi) {

    /**
     * Both views must exist in the layout; a missing id throws when the holder is created.
     */
    private val titleView: TextView = itemView.findViewById(R.id.title)!!
    private val priceView: TextView = itemView.findViewById(R.id.price)!!

    override fun bind(item: RouteSuggestItem.Taxi) {
        val taxi = item
        titleView.text = taxi.title
        priceView.text = taxi.price
    }
}
