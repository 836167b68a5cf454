/*
 * Adapter delegate that claims only RegionAdapterItem entries and builds a RegionViewHolder for
 * them; both view-holder factory overrides go through createRegionViewHolder, so either creation
 * path yields the same holder.
 */
package ru.yandex.yandexbus.inhouse.account.settings.regions

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate
import ru.yandex.yandexbus.inhouse.view.adapter.Item

class RegionAdapterDelegate : CommonItemAdapterDelegate<RegionAdapterItem, RegionViewHolder>() {
    override fun onCreateViewHolder(group: ViewGroup): RecyclerView.ViewHolder = createRegionViewHolder(group)

    override fun createViewHolder(group: ViewGroup): RegionViewHolder = createRegionViewHolder(group)

    override fun matchesItem(item: Item) = item is RegionAdapterItem

    private fun createRegionViewHolder(parent: ViewGroup) = RegionViewHolder(parent)
}
