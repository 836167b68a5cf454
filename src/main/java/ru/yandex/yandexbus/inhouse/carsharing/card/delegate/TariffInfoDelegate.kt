/*
 * Fills the short tariff row of a car-sharing card: the fuel level and fuel type, plus the prices
 * for driving and for waiting with their unit labels. The delegate accepts only TariffInfoItem
 * items and creates one view holder per row. Each bind reads the item's carData and rewrites every
 * bound view it touches, so a recycled holder keeps nothing from its previous item. When the car
 * has no tariff, both prices show a dash and the unit labels are hidden.
 */
package ru.yandex.yandexbus.inhouse.carsharing.card.delegate

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import butterknife.BindView
import java.text.NumberFormat
import kotlin.math.floor
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.carsharing.card.items.TariffInfoItem
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder
import ru.yandex.yandexbus.inhouse.view.adapter.Item

class TariffInfoDelegate : CommonItemAdapterDelegate<TariffInfoItem, TariffInfoDelegate.TariffInfoViewHolder>() {

    override fun createViewHolder(group: ViewGroup): TariffInfoViewHolder =
            createTariffInfoViewHolder(group)

    override fun matchesItem(item: Item) = item is TariffInfoItem

    private fun createTariffInfoViewHolder(parent: ViewGroup): TariffInfoViewHolder =
            TariffInfoViewHolder(parent)

    class TariffInfoViewHolder(parent: ViewGroup) :
            CommonItemViewHolder<TariffInfoItem>(parent, R.layout.carsharing_card_short_description) {

        @BindView(R.id.fuel_number)
        lateinit var fuelValueTextView: TextView
        @BindView(R.id.fuel_text)
        lateinit var fuelType: TextView
        @BindView(R.id.travel_price)
        lateinit var travelPriceTextView: TextView
        @BindView(R.id.travel_price_unit)
        lateinit var travelPriceUnitTextView: TextView
        @BindView(R.id.waiting_price)
        lateinit var waitingPriceTextView: TextView
        @BindView(R.id.waiting_price_unit)
        lateinit var waitingPriceUnitTextView: TextView

        // getInstance uses the default locale at the time the holder is created, so digit grouping
        // and decimal marks follow that locale.
        private val numberFormat: NumberFormat = NumberFormat.getInstance()

        override fun bind(item: TariffInfoItem) {
            val tariffInfoItem = item
            val carData = tariffInfoItem.carData
            val tariff = carData.tariff
            // floor drops the fraction before formatting. For example, a fuel level of 37.8
            // becomes 37.0, which the default number format prints as 37.
            fuelValueTextView.text = numberFormat.format(floor(carData.fuelLevel))
            fuelType.text = carData.fuelType
            if (tariff != null) {
                // usage is the driving price and parking is the waiting price, and both are
                // formatted with the same locale rules as the fuel level.
                travelPriceTextView.text = numberFormat.format(tariff.usage)
                waitingPriceTextView.text = numberFormat.format(tariff.parking)
                // One unit string, built from the operator's currency symbol, is shared by both
                // price labels.
                val unit = itemView.resources.getString(R.string.carsharing_card_cost_unit,
                        carData.operator.currencySymbol)
                // Visibility has to be set back to VISIBLE, because an earlier bind of this
                // recycled holder may have taken the missing-tariff branch and set it to GONE.
                travelPriceUnitTextView.visibility = View.VISIBLE
                travelPriceUnitTextView.text = unit
                waitingPriceUnitTextView.text = unit
                waitingPriceUnitTextView.visibility = View.VISIBLE
            } else {
                // Without a tariff, the prices show dash placeholders and their unit labels are
                // removed from the layout.
                travelPriceTextView.setText(R.string.dash)
                waitingPriceTextView.setText(R.string.dash)
                travelPriceUnitTextView.visibility = View.GONE
                waitingPriceUnitTextView.visibility = View.GONE
            }
        }
    }
}
