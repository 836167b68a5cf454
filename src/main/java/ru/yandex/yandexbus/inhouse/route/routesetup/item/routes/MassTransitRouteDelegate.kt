/*
 * An adapter delegate that inflates the masstransit route snippet layout for MasstransitRouteItem
 * entries and wraps each inflated view in a MassTransitViewHolder.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup.item.routes

import android.content.Context
import android.view.View

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.common.adapter.SimpleAdapterDelegate
import ru.yandex.yandexbus.inhouse.ui.main.arrival.ArrivalViewAppearanceProvider
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder

internal class MassTransitRouteDelegate(context: Context,
                                        private val appearanceProvider: ArrivalViewAppearanceProvider) :
        SimpleAdapterDelegate<MasstransitRouteItem>(context, R.layout.route_snippet_masstransit, MasstransitRouteItem::class.java) {

    /**
     * Every holder created here shares the appearance provider given to the delegate. The holder
     * uses it to format periodic, scheduled and estimated arrivals once a forecast comes in.
     */
    override fun createHolder(itemView: View): CommonItemViewHolder<MasstransitRouteItem> {
        return MassTransitViewHolder(itemView, appearanceProvider)
    }
}
