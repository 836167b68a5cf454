/*
 * Binds a taxi route entry. The shared header shows the travel time and either the departure or
 * the arrival time. The rest of the snippet shows the operator's icon and name, the waiting time
 * when it is known, and the estimated cost when it is known. TaxiDelegateHelper maps the operator
 * to its icon and name resources. The three @BindView fields are lateinit, so reading them before
 * injection throws.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup.item.routes

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import butterknife.BindView

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.extensions.view.setNullableText
import ru.yandex.yandexbus.inhouse.ui.main.common.TaxiDelegateHelper
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder

class TaxiVariantViewHolder(itemView: View) : CommonItemViewHolder<TaxiVariantItem>(itemView) {

    private val context = itemView.context

    @BindView(R.id.route_info)
    lateinit var routeInfo: TextView

    @BindView(R.id.estimated_cost)
    lateinit var estimatedCostTextView: TextView

    @BindView(R.id.taxi_icon)
    lateinit var taxiIcon: AppCompatImageView

    private val headerView = RouteVariantHeaderView(
            context = context,
            timeDurationTextView = itemView.findViewById<TextView>(R.id.time_duration)!!,
            departAtTextView = itemView.findViewById<TextView>(R.id.depart_at)!!,
            arrivalTimeTextView = itemView.findViewById<TextView>(R.id.time_arrival)!!,
            arrivalImg = itemView.findViewById<ImageView>(R.id.arrival_arrow_img)!!
    )


    override fun bind(data: TaxiVariantItem) {
        with(data) {
            headerView.bindRoute(route, timeLimitation)

            // All three values are read from rideInfo. waitingTimeEstimate and costEstimate may be
            // null, and each has its own fallback below.
            val operator = route.rideInfo.taxiOperator
            val details = route.rideInfo.costEstimate
            val time = route.rideInfo.waitingTimeEstimate
            taxiIcon.setImageResource(TaxiDelegateHelper.getTaxiIconRes(operator))
            val name = context.getString(TaxiDelegateHelper.getTaxiNameRes(operator))
            // With a waiting time, the detailed pattern receives both the operator name and the
            // time. Without one, the no-estimation pattern receives only the name.
            routeInfo.text =
                    if (time != null)
                        context.getString(R.string.eta_taxi_detailed_info, name, time)
                            ?: context.getString(R.string.eta_taxi_detailed_info_no_estimation, name)
                    else context.getString(R.string.eta_taxi_detailed_info_no_estimation, name)

            // When costEstimate is null, null is passed to setNullableText. Otherwise its
            // localizedText is placed into the estimated-cost holder string.
            estimatedCostTextView.setNullableText(details?.let {
                context.getString(R.string.eta_taxi_estimated_cost_holder, it.localizedText)
            })
        }
    }

}
