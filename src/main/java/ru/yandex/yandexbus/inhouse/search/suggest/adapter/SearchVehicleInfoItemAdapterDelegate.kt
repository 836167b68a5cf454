/*
 * Creates the vehicle info row holder and publishes the holder's vehicle info when its bookmark
 * checkbox is tapped. Subscribers to vehicleInfoClicks get one event per tap. The listener is
 * attached once per holder, not on each bind.
 */
package ru.yandex.yandexbus.inhouse.search.suggest.adapter

import android.view.ViewGroup
import ru.yandex.yandexbus.inhouse.search.suggest.SearchVehicleInfo
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate
import ru.yandex.yandexbus.inhouse.view.adapter.Item
import rx.subjects.PublishSubject

internal class SearchVehicleInfoItemAdapterDelegate : CommonItemAdapterDelegate<SearchVehicleInfoItem, SearchVehicleInfoViewHolder>() {
    /**
     * Public and hot, so a caller can subscribe and can also emit into it directly.
     */
    val vehicleInfoClicks = PublishSubject.create<SearchVehicleInfo>()

    override fun matchesItem(item: Item?) = item is SearchVehicleInfoItem

    override fun createViewHolder(parent: ViewGroup): SearchVehicleInfoViewHolder {
        val holder = SearchVehicleInfoViewHolder(parent)

        holder.bookmarkCheckBox.setOnClickListener { checkBox ->
            checkBox.isEnabled = false
            // The vehicle info is read when the click happens, so the event carries the info from
            // the most recent bind.
            vehicleInfoClicks.onNext(holder.vehicleInfo)
        }

        return holder
    }
}
