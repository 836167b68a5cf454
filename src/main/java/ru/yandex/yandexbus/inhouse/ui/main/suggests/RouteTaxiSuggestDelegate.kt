/*
 * Adapter delegate that claims RouteSuggestItem.Taxi items and creates their view holders. Both
 * creation overrides, the generic RecyclerView one and the typed one, go through
 * createTaxiViewHolder, so a change there affects both paths.
 */
package ru.yandex.yandexbus.inhouse.ui.main.suggests

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder
import ru.yandex.yandexbus.inhouse.view.adapter.Item

class RouteTaxiSuggestDelegate : CommonItemAdapterDelegate<RouteSuggestItem.Taxi, RouteTaxiSuggestViewHolder>() {
    /**
     * Type check only; any Taxi item matches, regardless of its contents.
     */
    override fun matchesItem(item: Item): Boolean {
        return item is RouteSuggestItem.Taxi
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return createTaxiViewHolder(parent)
    }

    override fun createViewHolder(parent: ViewGroup): RouteTaxiSuggestViewHolder {
        return createTaxiViewHolder(parent)
    }

    private fun createTaxiViewHolder(parent: ViewGroup): RouteTaxiSuggestViewHolder {
        return RouteTaxiSuggestViewHolder(parent)
    }
}
