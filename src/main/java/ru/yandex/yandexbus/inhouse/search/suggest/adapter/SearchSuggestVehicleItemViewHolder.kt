/*
 * Holds the inflated route row for a vehicle suggest and exposes what the delegate needs to fill
 * and measure it. The parent is kept so the delegate can compare the row's width with the list's
 * width.
 */
package ru.yandex.yandexbus.inhouse.search.suggest.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import ru.yandex.yandexbus.R

internal class SearchSuggestVehicleItemViewHolder(val parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_search_result_car, parent, false)
) {
    val context = itemView.context
    /**
     * The layout's root must be a LinearLayout, or this cast throws when the holder is created.
     */
    val routesContainer = itemView as LinearLayout
    /**
     * Used by the delegate as the exact height spec when it measures the container.
     */
    val maxWidth = context.resources.getDimensionPixelSize(R.dimen.list_button_min_height)
}
