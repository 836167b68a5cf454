/*
 * Adapter delegate for the organization card's address row. It matches
 * OrganizationCardAddressItem, shows the address, and emits that address through copyClicks when
 * the copy control is tapped. All holders share one subject, so subscribers receive copy taps from
 * every address row.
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

class OrganizationCardAddressDelegate : CommonItemAdapterDelegate<OrganizationCardAddressItem, OrganizationCardAddressDelegate.ViewHolder>() {
    private val copySubject = PublishSubject.create<String>()
    val copyClicks = copySubject as Observable<String>

    override fun createViewHolder(parent: ViewGroup): ViewHolder =
            createAddressViewHolder(parent)

    override fun onCreateViewHolder(parent: ViewGroup) = createAddressViewHolder(parent)

    override fun matchesItem(item: Item) = item is OrganizationCardAddressItem

    private fun createAddressViewHolder(parent: ViewGroup) = ViewHolder(parent, copySubject)

    class ViewHolder(
            parent: ViewGroup,
            internal val copyAddressClicks: Observer<String>
    ) : CommonItemViewHolder<OrganizationCardAddressItem>(parent, R.layout.card_organization_address_layout) {

        init {
            // Disables the row view itself; the copy control gets its own listener in bind.
            itemView.isEnabled = false
        }

        @BindView(R.id.title)
        internal lateinit var title: TextView

        @BindView(R.id.copy)
        internal lateinit var copy: View

        override fun bind(item: OrganizationCardAddressItem) {
            title.setText(item.address)
            // The listener is replaced on every bind so that it captures the current item's
            // address. Without this, a recycled holder would emit the address of the item it
            // showed before.
            copy.setOnClickListener { v ->
                copyAddressClicks.onNext(item.address)
            }
        }
    }
}
