/*
 * Inflates the where-to-go suggest layout and binds a WhereToGo item into it, showing only the
 * item's title.
 */
package ru.yandex.yandexbus.inhouse.ui.main.suggests

import android.view.ViewGroup
import android.widget.TextView
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder

class RouteWhereToGoSuggestViewHolder(parent: ViewGroup)
    : CommonItemViewHolder<RouteSuggestItem.WhereToGo>(parent, R.layout.view_route_suggest_where_to_go) {

    /**
     * Looked up once per holder. The !! throws at construction if the layout has no title view.
     */
    private val titleView: TextView = itemView.findViewById(R.id.title)!!

    override fun bind(item: RouteSuggestItem.WhereToGo) {
        titleView.text = item.title
    }
}
