/*
 * Renders the summary card for a walking route. Each holder builds a RouteVariantHeaderView once
 * in init from four views found in the row layout. bind fills that header from the route and time
 * limitation, then writes the route's distance text into a pattern string.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.items

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.common.adapter.SimpleAdapterDelegate
import ru.yandex.yandexbus.inhouse.route.routesetup.item.routes.RouteVariantHeaderView
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder

class SummaryPedestrianDelegate(context: Context)
    : SimpleAdapterDelegate<SummaryPedestrianItem>(context, R.layout.route_details_card_pedestrian, SummaryPedestrianItem::class.java) {

    public override fun createHolder(itemView: View): CommonItemViewHolder<SummaryPedestrianItem> {
        return SummaryViewHolder(itemView)
    }

    inner class SummaryViewHolder(itemView: View) : CommonItemViewHolder<SummaryPedestrianItem>(itemView) {

        /**
         * Built once in init and reused across every bind, so only bind's arguments change between
         * items.
         */
        private val routeVariantHeader: RouteVariantHeaderView

        @BindView(R.id.route_info) lateinit var routeInfoView: TextView

        init {
            val context = itemView.context

            // The !! means the layout must contain every one of these ids. Otherwise creating the
            // holder throws NullPointerException.
            val timeDuration = itemView.findViewById<TextView>(R.id.time_duration)!!
            val departAt = itemView.findViewById<TextView>(R.id.depart_at)!!
            val timeArrival = itemView.findViewById<TextView>(R.id.time_arrival)!!
            val arrivalArrow = itemView.findViewById<ImageView>(R.id.arrival_arrow_img)!!

            routeVariantHeader = RouteVariantHeaderView(
                    context,
                    timeDuration,
                    departAt,
                    timeArrival,
                    arrivalArrow
            )
        }

        override fun bind(item: SummaryPedestrianItem) {

            val route = item.route

            routeVariantHeader.bindRoute(
                    item.route,
                    item.timeLimitation
            )

            // The string resource must contain one format placeholder, which receives
            // route.distanceText.
            val pattern = R.string.eta_pedestrian_detailed_pattern

            routeInfoView.text = itemView.resources.getString(
                    pattern,
                    route.distanceText
            )
        }
    }
}
