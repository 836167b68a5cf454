/*
 * Adapter delegate that renders NewDesignTaxiItem rows with a ViewHolder inflated from a
 * configurable layout, which defaults to the stop taxi experiment layout.
 */
package ru.yandex.yandexbus.inhouse.taxi.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder
import ru.yandex.yandexbus.inhouse.view.adapter.Item

class NewDesignTaxiDelegate
@JvmOverloads
constructor(private val layoutRes: Int = R.layout.stop_taxi_experiment_layout) :
        CommonItemAdapterDelegate<NewDesignTaxiItem, ViewHolder>() {

    // Both creation hooks delegate to buildHolder, so either path gives an identical holder.
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return buildHolder(parent)
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        return buildHolder(parent)
    }

    // Claims an item only when it is a NewDesignTaxiItem.
    override fun matchesItem(item: Item) = item is NewDesignTaxiItem

    private fun buildHolder(parent: ViewGroup) = ViewHolder(parent, layoutRes)
}
