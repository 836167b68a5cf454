/*
 * Adapter delegate that supplies the route_snippet_taxi layout and the TaxiVariantItem class to
 * SimpleAdapterDelegate. It creates a TaxiVariantViewHolder for each inflated view to bind those
 * entries.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup.item.routes

import android.content.Context
import android.view.View

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.common.adapter.SimpleAdapterDelegate
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder

class TaxiVariantDelegate(context: Context) :
        SimpleAdapterDelegate<TaxiVariantItem>(context, R.layout.route_snippet_taxi, TaxiVariantItem::class.java) {

    override fun createHolder(itemView: View): CommonItemViewHolder<TaxiVariantItem> = TaxiVariantViewHolder(itemView)
}
