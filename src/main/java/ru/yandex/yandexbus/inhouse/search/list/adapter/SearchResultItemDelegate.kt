/*
 * Binds one search result row: the name as the title with an optional badge, the address as the
 * subtitle, and the distance text. Both holder-creation entry points are routed to one private
 * factory, so the delegate always produces the same holder type for SearchResultItem rows.
 */
package ru.yandex.yandexbus.inhouse.search.list.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.extensions.view.getDrawableCompat
import ru.yandex.yandexbus.inhouse.extensions.view.setCompoundDrawable
import ru.yandex.yandexbus.inhouse.extensions.view.setOptionalText
import ru.yandex.yandexbus.inhouse.utils.geoobject.distanceText
import ru.yandex.yandexbus.inhouse.utils.geoobject.hasGeoProduct
import ru.yandex.yandexbus.inhouse.utils.geoobject.hasVerifiedOwner
import ru.yandex.yandexbus.inhouse.utils.ui.GravityTopCompoundDrawable
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder
import ru.yandex.yandexbus.inhouse.view.adapter.Item

internal class SearchResultItemDelegate : CommonItemAdapterDelegate<SearchResultItem, SearchResultItemDelegate.ViewHolder>() {

    override fun matchesItem(item: Item) = item is SearchResultItem

    /**
     * Both creation entry points go through createHolder, so they return the same holder type.
     */
    override public fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = createHolder(parent)

    override fun createViewHolder(parent: ViewGroup) = createHolder(parent)

    private fun createHolder(parent: ViewGroup) = SearchResultItemDelegate.ViewHolder(parent)

    class ViewHolder(parent: ViewGroup)
    : CommonItemViewHolder<SearchResultItem>(parent, R.layout.item_search_result) {

        private val context = parent.context

        @BindView(R.id.title)
        lateinit var title: TextView

        @BindView(R.id.subtitle)
        lateinit var subtitle: TextView

        @BindView(R.id.distance)
        lateinit var distance: TextView

        override fun bind(model: SearchResultItem) {
            model as SearchResultItem
            val geoModel = model.geoModel
            title.text = geoModel.name
            val geoObject = geoModel.geoObject
            // The geo product badge wins when both checks hold. Null clears any badge left on a
            // recycled holder.
            val drawable = when {
                geoObject.hasGeoProduct() -> GravityTopCompoundDrawable(context.getDrawableCompat(R.drawable.ic_geo_product_badge_small))
                geoObject.hasVerifiedOwner() -> GravityTopCompoundDrawable(context.getDrawableCompat(R.drawable.ic_verified_organization_badge_small))
                else -> null
            }
            title.setCompoundDrawable(drawable)
            subtitle.setOptionalText(geoModel.address)
            // Falls back to an empty string so a recycled holder never keeps the previous row's
            // distance.
            distance.text = geoModel.geoObject.distanceText() ?: ""
        }
    }
}
