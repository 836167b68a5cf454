/*
 * Adapter delegate for the organization card's error row. It matches OrganizationCardErrorItem and
 * creates holders that show the organization name and a refresh control. Both creation overrides
 * build the same holder. Refresh taps from every holder go into one shared subject, which is
 * exposed read-only as refreshClicks.
 */
package ru.yandex.yandexbus.inhouse.organization.card.view.items

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import butterknife.BindView
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder
import ru.yandex.yandexbus.inhouse.view.adapter.Item
import rx.Observable
import rx.Observer
import rx.subjects.PublishSubject

class OrganisationCardErrorDelegate : CommonItemAdapterDelegate<OrganizationCardErrorItem, OrganisationCardErrorDelegate.ViewHolder>() {
    private val refreshSubject = PublishSubject.create<Unit>()
    val refreshClicks = refreshSubject as Observable<Unit>

    override fun createViewHolder(parent: ViewGroup): ViewHolder = createErrorViewHolder(parent)

    override fun onCreateViewHolder(parent: ViewGroup) = createErrorViewHolder(parent)

    override fun matchesItem(item: Item) = item is OrganizationCardErrorItem

    private fun createErrorViewHolder(parent: ViewGroup) = ViewHolder(parent, refreshSubject)

    class ViewHolder internal constructor(
            parent: ViewGroup,
            refreshClicks: Observer<Unit>
    ) : CommonItemViewHolder<OrganizationCardErrorItem>(parent, R.layout.card_organization_error_layout) {

        // refreshButton is read here, so it must already be bound when this init runs. As a
        // lateinit with no initializer, its later position in the source does not reset it. The
        // listener is set once per holder and emits Unit on each tap.
        init {
            refreshButton.setOnClickListener { v ->
                refreshClicks.onNext(Unit)
            }
        }

        @BindView(R.id.name) internal lateinit var title: TextView
        @BindView(R.id.refresh) internal lateinit var refreshButton: View

        // Binding changes only the title; the refresh listener set in init is not touched.
        override fun bind(item: OrganizationCardErrorItem) {
            title.setText(item.organizationName)
        }
    }
}
