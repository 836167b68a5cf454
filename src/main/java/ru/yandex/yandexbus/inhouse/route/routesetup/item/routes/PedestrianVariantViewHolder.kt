/*
 * Binds a pedestrian route entry to its snippet. The shared RouteVariantHeaderView shows the
 * travel time and either the departure or the arrival time, and a separate text line shows the
 * walking distance. The header views are looked up with findViewById when the holder is
 * constructed. routeInfoView is a lateinit @BindView field, so reading it before it is injected
 * throws.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup.item.routes

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder

class PedestrianVariantViewHolder(itemView: View) : CommonItemViewHolder<PedestrianVariantItem>(itemView) {

    private val context = itemView.context

    @BindView(R.id.route_info)
    lateinit var routeInfoView: TextView

    /**
     * The !! makes construction fail at once, rather than on the first bind, if the layout lacks
     * any of the four header views.
     */
    private val headerView = RouteVariantHeaderView(
            context = context,
            timeDurationTextView = itemView.findViewById<TextView>(R.id.time_duration)!!,
            departAtTextView = itemView.findViewById<TextView>(R.id.depart_at)!!,
            arrivalTimeTextView = itemView.findViewById<TextView>(R.id.time_arrival)!!,
            arrivalImg = itemView.findViewById<ImageView>(R.id.arrival_arrow_img)!!
    )

    override fun bind(data: PedestrianVariantItem) {
        with(data) {
            headerView.bindRoute(route, timeLimitation)
            // Only the distance text is inserted into the eta_pedestrian_detailed_pattern string,
            // because the header already shows the travel time.
            routeInfoView.text = context.getString(R.string.eta_pedestrian_detailed_pattern, route.distanceText)
        }
    }

}
