/*
 * Shows the estimated price of a taxi route as a list row. Unlike the context-based delegates,
 * this one extends CommonItemAdapterDelegate directly. matchesItem picks TaxiPriceItem entries by
 * type, and the holder is given the parent and the route_details_item_taxi_price layout id, taking
 * its resources from the parent.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.items

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder
import ru.yandex.yandexbus.inhouse.view.adapter.Item

class TaxiPriceDelegate : CommonItemAdapterDelegate<TaxiPriceItem, TaxiPriceDelegate.TaxiPriceViewHolder>() {
    /**
     * Both creation paths build the same holder.
     */
    override fun onCreateViewHolder(group: ViewGroup): RecyclerView.ViewHolder = createHolder(group)

    override fun createViewHolder(group: ViewGroup): TaxiPriceViewHolder = createHolder(group)

    /**
     * Returns false for any other Item, so this delegate takes only price rows.
     */
    override fun matchesItem(item: Item): Boolean = item is TaxiPriceItem

    private fun createHolder(parent: ViewGroup) = TaxiPriceViewHolder(parent)

    class TaxiPriceViewHolder(parent: ViewGroup)
        : CommonItemViewHolder<TaxiPriceItem>(parent, R.layout.route_details_item_taxi_price) {

        // Resources come from the parent group because this holder receives no Context.
        private val resources = parent.resources

        @BindView(R.id.text_price)
        lateinit var priceTextView: TextView

        override fun bind(item: TaxiPriceItem) {
            // With no cost the text is cleared, so a recycled holder shows no earlier price.
            priceTextView.text = item.route.rideInfo.costEstimate?.let {
                resources.getString(R.string.eta_taxi_estimated_cost_holder, it.localizedText)
            }
        }
    }
}
