/*
 * Shows the summary card of a taxi route. The delegate inflates the taxi card layout and creates a
 * SummaryTaxiViewHolder. That holder caches the item view's resources and builds a
 * RouteVariantHeaderView once from four child views. Each bind updates the header with the route
 * and its time limitation. It then shows the operator's icon and name, plus the ride estimation
 * and the estimated cost, each only when present, all read from the route's ride info.
 */
package ru.yandex.yandexbus.inhouse.route.card.items

import android.content.Context
import android.content.res.Resources
import android.support.v7.widget.AppCompatImageView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.common.adapter.SimpleAdapterDelegate
import ru.yandex.yandexbus.inhouse.route.routesetup.item.routes.RouteVariantHeaderView
import ru.yandex.yandexbus.inhouse.ui.main.common.TaxiDelegateHelper
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder

class SummaryTaxiDelegate(context: Context) : SimpleAdapterDelegate<SummaryTaxiItem>(context, R.layout.route_details_card_taxi, SummaryTaxiItem::class.java) {

    override fun createHolder(itemView: View): CommonItemViewHolder<SummaryTaxiItem> {
        return SummaryTaxiViewHolder(itemView)
    }

    /**
     * Declared as a nested rather than inner class, so the holder keeps no reference to its
     * delegate.
     */
    class SummaryTaxiViewHolder(itemView: View) : CommonItemViewHolder<SummaryTaxiItem>(itemView) {

        private val resources: Resources
        private val headerView: RouteVariantHeaderView

        @BindView(R.id.estimated_cost)
        lateinit var estimatedCostTextView: TextView
        @BindView(R.id.taxi_icon)
        lateinit var taxiIcon: AppCompatImageView
        @BindView(R.id.route_info)
        lateinit var routeInfo: TextView

        init {
            resources = itemView.resources
            headerView = RouteVariantHeaderView(itemView.context,
                    itemView.findViewById<TextView>(R.id.time_duration)!!,
                    itemView.findViewById<TextView>(R.id.depart_at)!!,
                    itemView.findViewById<TextView>(R.id.time_arrival)!!,
                    itemView.findViewById<ImageView>(R.id.arrival_arrow_img)!!)
        }

        override fun bind(o: SummaryTaxiItem) {
            val item = o as SummaryTaxiItem
            val route = item.route
            headerView.update(route, item.timeLimitation)
            val rideInfo = route.rideInfo
            val operator = rideInfo.operator
            // The icon and name resources both come from TaxiDelegateHelper, keyed by the same
            // operator value.
            taxiIcon.setImageResource(TaxiDelegateHelper.getIconRes(operator))
            val operatorName = resources.getString(TaxiDelegateHelper.getNameRes(operator))
            // A null estimation switches to the format string without an estimation argument, so
            // no placeholder gets filled with null.
            routeInfo.text = if (rideInfo.estimation != null)
                resources.getString(R.string.eta_taxi_detailed_info, operatorName, rideInfo.estimation)
            else
                resources.getString(R.string.eta_taxi_detailed_info_no_estimation, operatorName)
            val cost = rideInfo.cost
            // When cost is null the text is cleared, so a reused holder does not keep the previous
            // item's cost.
            if (cost != null) {
                estimatedCostTextView.text = resources.getString(R.string.eta_taxi_estimated_cost_holder, cost.text)
            } else {
                estimatedCostTextView.text = null
            }
        }
    }
}
