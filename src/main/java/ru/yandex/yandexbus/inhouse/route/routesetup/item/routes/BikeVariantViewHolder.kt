package ru.yandex.yandexbus.inhouse.route.routesetup.item.routes

import android.view.View
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder

class BikeVariantViewHolder(itemView: View) : CommonItemViewHolder<BikeVariantItem>(itemView) {

    /**
     * Binds nothing; no view of this holder depends on the item.
     */
    override fun bind(item: BikeVariantItem) {
    }
}
