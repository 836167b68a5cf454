/*
 * Adapter delegate that inflates route_snippet_bike for each BikeVariantItem and wraps the view in
 * a BikeVariantViewHolder, whose bind leaves the views untouched.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup.item.routes

import android.content.Context
import android.view.View
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.common.adapter.SimpleAdapterDelegate
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder

class BikeVariantDelegate(context: Context) : SimpleAdapterDelegate<BikeVariantItem>(context,
        R.layout.route_snippet_bike, BikeVariantItem::class.java) {

    override fun createHolder(itemView: View): CommonItemViewHolder<BikeVariantItem> = BikeVariantViewHolder(itemView)
}
