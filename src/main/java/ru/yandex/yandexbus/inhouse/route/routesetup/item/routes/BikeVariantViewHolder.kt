package ru.yandex.yandexbus.inhouse.route.routesetup.item.routes

import android.view.View
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder

class BikeVariantViewHolder(itemView: View) : CommonItemViewHolder<BikeVariantItem>(itemView) {

    /**
     * Only checks the type; a wrong item type throws ClassCastException.
     */
    override fun bind(item: BikeVariantItem) {
        item as BikeVariantItem
    }
}
