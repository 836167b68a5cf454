/*
 * Shows the summary card of a walking route. The delegate inflates the pedestrian card layout and
 * creates a SummaryViewHolder for each view. The holder builds a RouteVariantHeaderView once from
 * four child views found by id. Each bind then passes the route and its time limitation to that
 * header and puts the route's distance text into the info line.
 */
package ru.yandex.yandexbus.inhouse.route.card.items

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.common.adapter.SimpleAdapterDelegate
import ru.yandex.yandexbus.inhouse.route.routesetup.item.routes.RouteVariantHeaderView
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder

class SummaryPedestrianDelegate(context: Context) : SimpleAdapterDelegate<SummaryPedestrianItem>(context, R.layout.route_details_card_pedestrian, SummaryPedestrianItem::class.java) {

    override fun createHolder(itemView: View): CommonItemViewHolder<SummaryPedestrianItem> {
        return SummaryViewHolder(itemView)
    }


    inner class SummaryViewHolder(itemView: View) : CommonItemViewHolder<SummaryPedestrianItem>(itemView) {

        @BindView(R.id.route_info)
        lateinit var routeInfoView: TextView

        private val headerView: RouteVariantHeaderView

        /**
         * The header views are looked up once per holder and reused across binds. The !! makes a
         * layout that lacks any of these ids fail when the holder is created rather than at bind.
         */
        init {
            headerView = RouteVariantHeaderView(itemView.context,
                    itemView.findViewById<TextView>(R.id.time_duration)!!,
                    itemView.findViewById<TextView>(R.id.depart_at)!!,
                    itemView.findViewById<TextView>(R.id.time_arrival)!!,
                    itemView.findViewById<ImageView>(R.id.arrival_arrow_img)!!)
        }

        override fun bind(item: SummaryPedestrianItem) {
            val route = item.route
            headerView.bindRoute(route, item.timeLimitation)
            routeInfoView.text = itemView.resources.getString(R.string.eta_pedestrian_detailed_pattern, route.distanceText)
        }
    }
}
