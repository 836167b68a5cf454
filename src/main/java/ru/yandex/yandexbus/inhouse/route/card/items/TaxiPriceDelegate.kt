/*
 * Adapter delegate for taxi price rows: it accepts only TaxiPriceItem and builds holders from
 * route_details_item_taxi_price. Each holder fills one text view with the estimated cost from the
 * item's route ride info, or empties it when there is no cost. The holder's priceTextView is set
 * and cleared by the matching ViewBinding class, so bindItem needs that binding in place first.
 */
package ru.yandex.yandexbus.inhouse.route.card.items

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import android.widget.TextView

import butterknife.BindView

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder
import ru.yandex.yandexbus.inhouse.view.adapter.Item

class TaxiPriceDelegate : CommonItemAdapterDelegate() {


    /**
     * Only TaxiPriceItem passes; bindItem casts to that type without checking.
     */
    override fun isForItem(item: Item): Boolean {
        return item is TaxiPriceItem
    }

    /**
     * Both creation overrides go through this, so they always return the same holder type.
     */
    private fun newViewHolder(parent: ViewGroup) : TaxiPriceViewHolder {
        return TaxiPriceViewHolder(parent)
    }

    override fun onCreateCommonViewHolder(parent: ViewGroup): CommonItemViewHolder {
        return newViewHolder(parent)
    }


    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return newViewHolder(parent)
    }


    class TaxiPriceViewHolder(parent: ViewGroup) : CommonItemViewHolder(parent, R.layout.route_details_item_taxi_price) {
        private val resources = parent.resources

        @BindView(R.id.text_price)
        var priceTextView: TextView? = null

        override fun bindItem(o: Any) {
            // Any other type throws ClassCastException; after the cast, o is smart-cast for the
            // lines below.
            o as TaxiPriceItem

            // cost.text is substituted into the eta_taxi_estimated_cost_holder string.
            val cost = o.route.rideInfo.cost
            if (cost != null) {
                // When cost is null the text is cleared, so a recycled holder does not keep the
                // previous item's price text.
                priceTextView!!.text = resources.getString(R.string.eta_taxi_estimated_cost_holder, cost.text)
                return
            }
            priceTextView!!.text = ""
        }


    }

}
