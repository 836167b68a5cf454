/*
 * Adapter delegate for the organization card's loading row. It matches OrganizationCardLoadingItem
 * and creates holders that show the organization name above a placeholder image. The placeholder
 * drawable is set once in each holder's init, so it survives rebinds, while bind only changes the
 * title.
 */
package ru.yandex.yandexbus.inhouse.organization.card.view.items

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder
import ru.yandex.yandexbus.inhouse.view.adapter.Item

class OrganisationCardLoadingDelegate : CommonItemAdapterDelegate<OrganizationCardLoadingItem, OrganisationCardLoadingDelegate.ViewHolder>() {
    override fun createViewHolder(parent: ViewGroup): ViewHolder = createLoadingViewHolder(parent)

    override fun onCreateViewHolder(parent: ViewGroup) = createLoadingViewHolder(parent)

    override fun matchesItem(item: Item) = item is OrganizationCardLoadingItem

    private fun createLoadingViewHolder(parent: ViewGroup) = ViewHolder(parent)

    class ViewHolder internal constructor(parent: ViewGroup) : CommonItemViewHolder<OrganizationCardLoadingItem>(parent, R.layout.card_organization_loading_layout) {

        @BindView(R.id.name) internal lateinit var title: TextView
        @BindView(R.id.loading_placeholder) internal lateinit var loadingPlaceholder: ImageView

        // loadingPlaceholder must already be bound when this init runs. Each holder gets its own
        // OrganizationCardLoadingDrawable, built from the parent's context.
        init {
            val context = parent.context
            loadingPlaceholder.setImageDrawable(OrganizationCardLoadingDrawable(context))
        }

        override fun bind(item: OrganizationCardLoadingItem) {
            title.setText(item.organizationName)
        }
    }
}
