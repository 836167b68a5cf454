/*
 * Finds text_price in the given view and stores it in the holder's priceTextView, and unbind sets
 * that field back to null.
 */
package ru.yandex.yandexbus.inhouse.route.card.items

import android.support.annotation.UiThread
import android.view.View

import butterknife.Unbinder

import ru.yandex.yandexbus.R

// named after the holder's binary name so that ButterKnife can look it up
class `TaxiPriceDelegate$TaxiPriceViewHolder_ViewBinding` @UiThread constructor(target: TaxiPriceDelegate.TaxiPriceViewHolder, source: View) : Unbinder {
    private var target: TaxiPriceDelegate.TaxiPriceViewHolder? = null

    init {
        target.priceTextView = source.findViewById(R.id.text_price)
        // Kept only so unbind can reach the holder.
        this.target = target
    }

    override fun unbind() {
        // A second unbind finds target null and throws IllegalStateException.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        target.priceTextView = null

        this.target = null
    }
}
