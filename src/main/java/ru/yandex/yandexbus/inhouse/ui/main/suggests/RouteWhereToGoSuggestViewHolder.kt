package ru.yandex.yandexbus.inhouse.ui.main.suggests

import android.view.ViewGroup
import android.widget.TextView
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder

class RouteWhereToGoSuggestViewHolder(parent: ViewGroup)
    : CommonItemViewHolder(parent, R.layout.view_route_suggest_where_to_go) {

    private val titleView: TextView = itemView.findViewById(R.id.title) as TextView

    override fun bind(item: Any) {
        // Throws ClassCastException if the adapter routes any other item here; matchesItem is what
        // keeps that from happening.
        item as RouteSuggestItem.WhereToGo
        titleView.text = item.query
    }
}
