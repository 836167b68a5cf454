/*
 * Renders the list header that names the vehicle types filtered out of the routes. The delegate
 * inflates the section header layout, and its holder builds the header text from a
 * FilteredHeaderItem.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup.item.routes

import android.content.Context
import android.view.View
import android.widget.TextView

import butterknife.BindView

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.common.adapter.SimpleAdapterDelegate
import ru.yandex.yandexbus.inhouse.route.routesetup.WithoutFiltersResourceProvider
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder

internal class FilteredHeaderDelegate(context: Context, itemType: Class<FilteredHeaderItem>) : SimpleAdapterDelegate<FilteredHeaderItem>(context, R.layout.section_header_layout, itemType) {
    override fun createHolder(itemView: View): CommonItemViewHolder<FilteredHeaderItem> {
        return FilteredHeaderViewHolder(itemView)
    }

    @Suppress("MemberVisibilityCanPrivate")
    class FilteredHeaderViewHolder(itemView: View) : CommonItemViewHolder<FilteredHeaderItem>(itemView) {
        @BindView(R.id.text)
        lateinit var text: TextView

        override fun bind(item: FilteredHeaderItem) {
            val resources = itemView.resources
            // Each hidden type is turned into its string resource and the names are joined with ",
            // ", so a set of two types gives "A, B". An empty set gives an empty string.
            val hiddenTypes = item.types
                    .joinToString(", ") { resources.getString(WithoutFiltersResourceProvider.getStringResourceId(it)) }

            // The joined names fill the format argument of the item's text resource, so the whole
            // header is one localized sentence.
            text.setText(resources.getString(item.textId, hiddenTypes))
        }
    }
}
