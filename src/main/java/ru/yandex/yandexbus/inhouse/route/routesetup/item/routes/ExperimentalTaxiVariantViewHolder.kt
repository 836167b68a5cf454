/*
 * Binds one taxi route row: the shared header shows times, followed by the operator icon, an
 * optional waiting-time line, an optional cost estimate and a request button. Tapping the button
 * sends the bound route to the observer supplied by the delegate. Parts that may be absent are
 * hidden on each bind and shown again when present.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup.item.routes

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import butterknife.BindView
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.extensions.CustomTypefaceSpan
import ru.yandex.yandexbus.inhouse.extensions.setSpansForPart
import ru.yandex.yandexbus.inhouse.model.route.TaxiRouteModel
import ru.yandex.yandexbus.inhouse.taxi.CostFormat
import ru.yandex.yandexbus.inhouse.ui.main.common.TaxiDelegateHelper
import ru.yandex.yandexbus.inhouse.utils.ui.setVisible
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder
import rx.Observer

class ExperimentalTaxiVariantViewHolder(itemView: View, private val requestClicks: Observer<TaxiRouteModel>)
    : CommonItemViewHolder<ExperimentalTaxiVariantItem>(itemView) {
    private val context = itemView.context
    private val resources = context.resources

    @BindView(R.id.taxi_icon)
    internal lateinit var taxiIcon: ImageView

    @BindView(R.id.route_info)
    internal lateinit var routeInfo: TextView

    @BindView(R.id.estimated_cost)
    internal lateinit var estimatedCostTextView: TextView

    @BindView(R.id.request_taxi)
    internal lateinit var requestTaxi: View

    /**
     * Spans are built once per holder and reused on every bind.
     */
    private val typefaceSpan = CustomTypefaceSpan.createMedium(context)

    private val colorSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.grey40))

    /**
     * Looked up at construction; each !! throws if the inflated layout lacks that id.
     */
    private val headerView = RouteVariantHeaderView(context,
            itemView.findViewById<TextView>(R.id.time_duration)!!,
            itemView.findViewById<TextView>(R.id.depart_at)!!,
            itemView.findViewById<TextView>(R.id.time_arrival)!!,
            itemView.findViewById<ImageView>(R.id.arrival_arrow_img)!!)

    override fun bind(item: ExperimentalTaxiVariantItem) {
        headerView.bindRoute(item.route, item.timeLimitation)
        val rideInfo = item.route.rideInfo
        taxiIcon.setImageResource(TaxiDelegateHelper.getTaxiIconRes(rideInfo.taxiOperator))
        val timeMinutes = rideInfo.waitingTimeEstimate
        if (timeMinutes == null) {
            routeInfo.setVisible(false)
        } else {
            // The minutes text is formatted on its own first, so setSpansForPart can be given that
            // exact substring to style with the medium typeface and grey color.
            val min = resources.getString(R.string.estimated_text_one_line, timeMinutes)
            val fullText = resources.getString(R.string.taxi_will_arrive_in, min)

            val text = SpannableString(fullText)

            text.setSpansForPart(min, typefaceSpan, colorSpan)
            routeInfo.text = text
            // Shown again explicitly because a recycled holder may have hidden it in an earlier
            // bind.
            routeInfo.setVisible(true)
        }

        val cost = rideInfo.costEstimate
        if (cost == null) {
            estimatedCostTextView.setVisible(false)
        } else {
            estimatedCostTextView.setVisible(true)
            val currency = cost.currencyCode
            // Without a currency code, the cost's localized text is shown as is, unstyled.
            // Otherwise only the formatted amount inside the sentence gets the medium typeface.
            if (currency == null) {
                estimatedCostTextView.text = cost.localizedText
            } else {
                val minCost = CostFormat.formatCurrency(resources, cost.value, currency)
                val fullText = resources.getString(R.string.taxi_estimated_price, minCost)
                val text = SpannableString(fullText)
                text.setSpansForPart(minCost, typefaceSpan)
                estimatedCostTextView.text = text
            }
        }

        // Replaced on every bind so a recycled row emits its current route, not one bound earlier.
        requestTaxi.setOnClickListener { requestClicks.onNext(item.route) }
    }
}
