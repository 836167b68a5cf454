/*
 * Adapter delegate that claims PromoCodeInfoAdapterItem entries and inflates item_promo_code rows
 * for them. Both holder-creation entry points share one factory, so each row gets the same layout
 * and compact flag.
 */
package ru.yandex.yandexbus.inhouse.promocode.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.extensions.view.layoutInflater
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate
import ru.yandex.yandexbus.inhouse.view.adapter.Item

class PromocodeAdapterDelegate(context: Context, private val compact: Boolean) :
        CommonItemAdapterDelegate<PromoCodeInfoAdapterItem, PromoCodeViewHolder>() {

    private val inflater: LayoutInflater = context.layoutInflater

    /**
     * The delegates manager uses this check to route only promo items to this delegate.
     */
    override fun matchesItem(item: Item): Boolean {
        return item is PromoCodeInfoAdapterItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return createPromoCodeViewHolder(parent)
    }

    override fun createViewHolder(parent: ViewGroup): PromoCodeViewHolder {
        return createPromoCodeViewHolder(parent)
    }

    private fun createPromoCodeViewHolder(parent: ViewGroup): PromoCodeViewHolder {
        // Passing parent supplies layout params, and attachToRoot false leaves attaching the view
        // to RecyclerView.
        val view = inflater.inflate(R.layout.item_promo_code, parent, false)
        return PromoCodeViewHolder(view, compact)
    }
}
