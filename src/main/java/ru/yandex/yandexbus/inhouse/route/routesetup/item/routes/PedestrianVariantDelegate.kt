/*
 * Adapter delegate that supplies the route_snippet_pedestrian layout and the PedestrianVariantItem
 * class to SimpleAdapterDelegate. It creates a PedestrianVariantViewHolder for each inflated view
 * to bind those entries.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup.item.routes

import android.content.Context
import android.view.View

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.common.adapter.SimpleAdapterDelegate
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder

class PedestrianVariantDelegate(context: Context) :
        SimpleAdapterDelegate<PedestrianVariantItem>(context, R.layout.route_snippet_pedestrian, PedestrianVariantItem::class.java) {

    /**
     * Each holder created here builds its own RouteVariantHeaderView from the inflated view.
     */
    override fun createHolder(itemView: View): CommonItemViewHolder<PedestrianVariantItem> = PedestrianVariantViewHolder(itemView)
}
