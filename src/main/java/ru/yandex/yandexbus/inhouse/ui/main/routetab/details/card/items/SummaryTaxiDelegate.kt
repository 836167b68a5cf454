/*
 * Renders the summary card of a taxi route as a list row: the delegate inflates
 * route_details_card_taxi for SummaryTaxiItem entries and hands each inflated view to
 * SummaryTaxiViewHolder. On bind, the holder fills a RouteVariantHeaderView with the route and its
 * time limitation. It then reads the operator, wait estimate and cost from the route's rideInfo to
 * set the icon, the info line and the price.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.items

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import butterknife.BindView
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.common.adapter.SimpleAdapterDelegate
import ru.yandex.yandexbus.inhouse.route.routesetup.item.routes.RouteVariantHeaderView
import ru.yandex.yandexbus.inhouse.ui.main.common.TaxiDelegateHelper
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder

class SummaryTaxiDelegate(context: Context) : SimpleAdapterDelegate<SummaryTaxiItem>(context, R.layout.route_details_card_taxi,
                                                                                     SummaryTaxiItem::class.java) {

    override fun createHolder(itemView: View): CommonItemViewHolder<SummaryTaxiItem> = SummaryTaxiViewHolder(itemView)

    class SummaryTaxiViewHolder(itemView: View) : CommonItemViewHolder<SummaryTaxiItem>(itemView) {

        private val resources = itemView.resources

        // The header wraps four views that are looked up once, when the holder is built; the !!
        // makes holder creation throw if the layout lacks any of those ids.
        private val routeHeader = RouteVariantHeaderView(itemView.context
                , itemView.findViewById<TextView>(R.id.time_duration)!!
                , itemView.findViewById<TextView>(R.id.depart_at)!!
                , itemView.findViewById<TextView>(R.id.time_arrival)!!
                , itemView.findViewById<ImageView>(R.id.arrival_arrow_img)!!)

        @BindView(R.id.estimated_cost)
        lateinit var estimatedCostTextView: TextView
        @BindView(R.id.taxi_icon)
        lateinit var taxiIcon: AppCompatImageView
        @BindView(R.id.route_info)
        lateinit var routeInfo: TextView

        override fun bind(item: SummaryTaxiItem) {
            routeHeader.bindRoute(item.route, item.timeLimitation)
            with(item.route.rideInfo) {
                // One operator value drives both the icon lookup and the name lookup, so the
                // picture and the name shown in a row belong to the same operator.
                val operator = taxiOperator
                taxiIcon.setImageResource(TaxiDelegateHelper.getTaxiIconRes(operator))
                val operatorName = resources.getString(TaxiDelegateHelper.getTaxiNameRes(operator))
                // Picks the format by whether a wait estimate exists: with one, the operator name
                // and the estimate fill the detailed string; with null, only the name goes into
                // the no-estimation string.
                routeInfo.text = if (waitingTimeEstimate != null) {
                    resources.getString(R.string.eta_taxi_detailed_info, operatorName, waitingTimeEstimate)
                } else {
                    resources.getString(R.string.eta_taxi_detailed_info_no_estimation, operatorName)
                }

                // When cost is null the text is cleared, so a recycled holder shows no price.
                estimatedCostTextView.text = costEstimate?.let {
                    resources.getString(R.string.eta_taxi_estimated_cost_holder, it.localizedText)
                }
            }
        }

    }
}
