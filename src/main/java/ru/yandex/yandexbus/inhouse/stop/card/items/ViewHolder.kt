/*
 * Binds an ExperimentalDesignTaxiItem to a row showing a taxi logo, an operator name, an estimated
 * price and an estimated arrival time. The logo and name always come from the ride's taxiOperator.
 * The price and arrival lines are hidden when their estimate is null. Otherwise each line's text
 * is wrapped in a string resource and styled with spans.
 */
package ru.yandex.yandexbus.inhouse.stop.card.items

import android.content.Context
import android.content.res.Resources
import android.support.v4.content.ContextCompat
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.extensions.CustomTypefaceSpan
import ru.yandex.yandexbus.inhouse.extensions.applySpans
import ru.yandex.yandexbus.inhouse.taxi.call.CostFormat
import ru.yandex.yandexbus.inhouse.ui.main.common.TaxiDelegateHelper
import ru.yandex.yandexbus.inhouse.utils.ui.setVisible
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder

class ViewHolder(viewGroup: ViewGroup) :
    CommonItemViewHolder<ExperimentalDesignTaxiItem>(viewGroup, R.layout.stop_taxi_experiment_layout) {

    private val context: Context = viewGroup.context
    private val resources: Resources = context.resources
    /**
     * Both spans are built once per holder from its context and reused on every bind.
     */
    private val typefaceSpan: CustomTypefaceSpan = CustomTypefaceSpan.createMedium(context)
    private val grey40Span = ForegroundColorSpan(ContextCompat.getColor(context, R.color.grey40))

    @BindView(R.id.operator_name) lateinit var operatorName: TextView
    @BindView(R.id.price_estimation) lateinit var priceEstimation: TextView
    @BindView(R.id.arrival_time_estimation) lateinit var arrivalEstimation: TextView
    @BindView(R.id.taxi_logo) lateinit var taxiLogo: ImageView

    override fun bind(item: ExperimentalDesignTaxiItem) {
        val experimentalTaxiItem = item as ExperimentalDesignTaxiItem
        val ride = experimentalTaxiItem.ride
        // TaxiDelegateHelper maps the operator to drawable and string resource ids, so an operator
        // it does not know is resolved there.
        taxiLogo.setImageResource(TaxiDelegateHelper.getTaxiIconRes(ride.taxiOperator))
        operatorName.setText(TaxiDelegateHelper.getTaxiNameRes(ride.taxiOperator))
        val cost = ride.costEstimate
        // Visibility is set on both branches because a recycled holder may have hidden this view
        // for an earlier ride.
        if (cost == null) priceEstimation.setVisible(false)
        else {
            priceEstimation.setVisible(true)
            val currency = cost.currencyCode
            // Without a currency code the cost cannot be formatted, so the ready-made localized
            // text is shown as is and gets no span.
            if (currency == null) priceEstimation.text = cost.localizedText
            else {
                // The formatted price is inserted into the taxi_estimated_price template, and the
                // same price string is passed to applySpans as the text to style with the medium
                // typeface.
                val price = CostFormat.formatCurrency(resources, cost.value, currency)
                val pattern = resources.getString(R.string.taxi_estimated_price, price)
                val spannable = SpannableString(pattern)
                spannable.applySpans(price, typefaceSpan)
                priceEstimation.text = spannable
            }
        }
        val arrivalMin = ride.waitingTimeEstimate
        if (arrivalMin == null) arrivalEstimation.setVisible(false)
        else {
            // The wait value goes into a one-line estimate string first. That string is placed in
            // the arrival template, and only the inserted part receives the medium and grey40
            // spans.
            val time = resources.getString(R.string.estimated_text_one_line, arrivalMin)
            val pattern = resources.getString(R.string.taxi_will_arrive_in, time)
            val spannable = SpannableString(pattern)
            spannable.applySpans(time, typefaceSpan, grey40Span)
            arrivalEstimation.text = spannable
            arrivalEstimation.setVisible(true)
        }
    }
}
