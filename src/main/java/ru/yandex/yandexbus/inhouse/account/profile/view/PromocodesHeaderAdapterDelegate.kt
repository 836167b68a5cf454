/*
 * Adapter delegate for the promo code header row. It claims only PromocodesHeaderAdapterItem items
 * and builds PromocodesHeaderViewHolder with the showPromocodes flag from its constructor. Both
 * view holder factory methods go through one private builder, so each path creates the same
 * holder.
 */
package ru.yandex.yandexbus.inhouse.account.profile.view

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate
import ru.yandex.yandexbus.inhouse.view.adapter.Item

class PromocodesHeaderAdapterDelegate(private val showPromocodes: Boolean) :
        CommonItemAdapterDelegate<PromocodesHeaderAdapterItem, PromocodesHeaderViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder {
        return createHolder(viewGroup)
    }

    override fun createViewHolder(parent: ViewGroup) = createHolder(parent)

    private fun createHolder(parent: ViewGroup) = PromocodesHeaderViewHolder(parent, showPromocodes)

    override fun matchesItem(item: Item) = item is PromocodesHeaderAdapterItem
}
