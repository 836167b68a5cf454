/*
 * Shows each GeoObjectItem in the address search list as a row with a name, a description and a
 * distance, all taken from the wrapped map object. The delegate claims items by their type and
 * builds one kind of holder. The holder fills its three text views in bind.
 */
package ru.yandex.yandexbus.inhouse.route.searchaddress.adapter

import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.extensions.view.setTextOrHide
import ru.yandex.yandexbus.inhouse.utils.geoobject.distanceText
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder
import ru.yandex.yandexbus.inhouse.view.adapter.Item

internal class AddressSearchResultDelegate : CommonItemAdapterDelegate<GeoObjectItem, AddressSearchResultDelegate.ViewHolder>() {
    /**
     * Both creation entry points go through newViewHolder, so a change to how the holder is built
     * only needs to be made in one place.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return newViewHolder(parent)
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        return newViewHolder(parent)
    }

    /**
     * Only GeoObjectItem instances are claimed; any other Item is not matched here.
     */
    override fun matchesItem(item: Item): Boolean {
        return item is GeoObjectItem
    }

    private fun newViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(parent)
    }

    /**
     * The three TextViews below are bound by ButterKnife from the ids in their BindView
     * annotations. Those ids must exist in item_search_address_variant, or reading a field fails
     * as an uninitialized lateinit.
     */
    class ViewHolder(parent: ViewGroup) : CommonItemViewHolder<GeoObjectItem>(parent, R.layout.item_search_address_variant) {

        @BindView(R.id.itemSearchAddressName)
        lateinit var name: TextView

        @BindView(R.id.itemSearchAddressDescription)
        lateinit var description: TextView

        @BindView(R.id.itemSearchAddressDistance)
        lateinit var distance: TextView

        override fun bind(item: GeoObjectItem) {
            val geoObject = item.geoObject

            name.text = geoObject.name
            // A null description is written as an empty string, so a reused holder does not keep
            // the previous row's text.
            description.text = geoObject.descriptionText ?: ""
            // distanceText is computed from the geo object and passed to setTextOrHide, so that
            // helper, not this code, decides what this view shows.
            distance.setTextOrHide(geoObject.distanceText())
        }
    }
}
