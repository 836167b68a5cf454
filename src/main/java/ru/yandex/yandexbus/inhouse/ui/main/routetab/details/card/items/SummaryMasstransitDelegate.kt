/*
 * Renders the summary card for a mass-transit route. Each holder looks up the header text and
 * arrow views once in init and builds a RouteVariantHeaderView over them, keeping it for reuse.
 * bind then sends the route and time limitation to that header, the route and city info to the
 * RoutePreview, and a transfers label built by RouteUtil to transferCount.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.items

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.common.adapter.SimpleAdapterDelegate
import ru.yandex.yandexbus.inhouse.route.RoutePreview
import ru.yandex.yandexbus.inhouse.route.routesetup.item.routes.RouteVariantHeaderView
import ru.yandex.yandexbus.inhouse.utils.util.RouteUtil
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder

class SummaryMasstransitDelegate(context: Context)
    : SimpleAdapterDelegate<SummaryMasstransitItem>(context, R.layout.route_details_card_masstransit, SummaryMasstransitItem::class.java) {

    override fun createHolder(itemView: View): CommonItemViewHolder<SummaryMasstransitItem> {
        return SummaryViewHolder(itemView)
    }

    inner class SummaryViewHolder(itemView: View) : CommonItemViewHolder<SummaryMasstransitItem>(itemView) {

        /**
         * Cached once per holder so each bind avoids looking up resources again.
         */
        private val resources: Resources = itemView.resources

        /**
         * Assigned in init and reused across every bind of this holder, instead of being rebuilt
         * per item.
         */
        private val routeVariantHeader: RouteVariantHeaderView

        @BindView(R.id.route_preview) lateinit var preview: RoutePreview

        @BindView(R.id.transfer_count) lateinit var transferCount: TextView

        init {
            val context = itemView.context

            // The !! means the layout must contain all four ids. Otherwise creating the holder
            // throws NullPointerException before any item is bound.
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

        override fun bind(item: SummaryMasstransitItem) {

            val route = item.route

            // The header takes time limitation into account as well as the route. The preview
            // below needs the separate city info carried by the item.
            routeVariantHeader.bindRoute(
                    item.route,
                    item.timeLimitation
            )

            preview.setRoute(route, item.routeCitiesInfo)
            transferCount.text = RouteUtil.getTransfersText(resources, route)
        }
    }
}
