/*
 * Row holder for an add-place route suggestion. It inflates view_route_suggest_add_place and sets
 * its icon image resource and title from the item.
 */
package ru.yandex.yandexbus.inhouse.ui.main.suggests

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder

class RouteAddSuggestViewHolder(parent: ViewGroup) : CommonItemViewHolder<RouteSuggestItem.AddPlace>(parent, R.layout.view_route_suggest_add_place) {
    /**
     * ButterKnife targets; because they are lateinit, reading them before injection throws.
     */
    @BindView(R.id.icon) lateinit var icon: ImageView
    @BindView(R.id.title) lateinit var title: TextView

    override fun bind(item: RouteSuggestItem.AddPlace) {
        icon .setImageResource(item.icon)
        title. setText(item.title)
    }
}
