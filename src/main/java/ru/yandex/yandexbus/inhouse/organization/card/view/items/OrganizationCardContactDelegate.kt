/*
 * Shows an organization's phone number or website link as a single TextView row with a matching
 * icon. The delegate accepts only OrganizationCardContactItem entries and builds a ViewHolder on
 * the contact layout. Bind then picks the text and icon by contact type.
 */
package ru.yandex.yandexbus.inhouse.organization.card.view.items

import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.extensions.view.setCompoundDrawable
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder
import ru.yandex.yandexbus.inhouse.view.adapter.Item

class OrganizationCardContactDelegate : CommonItemAdapterDelegate<OrganizationCardContactItem, OrganizationCardContactDelegate.ViewHolder>() {

    /**
     * Both creation paths go through newViewHolder, so each one yields the same holder type.
     */
    override fun createViewHolder(group: ViewGroup): ViewHolder {
        return newViewHolder(group)
    }

    override fun onCreateViewHolder(group: ViewGroup): RecyclerView.ViewHolder {
        return newViewHolder(group)
    }

    override fun matchesItem(item: Item): Boolean {
        return item is OrganizationCardContactItem
    }

    private fun newViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(parent)
    }

    class ViewHolder(parent: ViewGroup)
        : CommonItemViewHolder<OrganizationCardContactItem>(parent, R.layout.card_organization_contact_layout) {

        private val textView: TextView

        init {
            // itemView must be a TextView, or this cast throws a ClassCastException.
            textView = itemView as TextView
        }

        override fun bind(item: OrganizationCardContactItem) {
            // The when is exhaustive over the sealed type: a phone shows its formatted number with
            // the phone icon, and a link shows its URL text with the web icon.
            when (item) {
                is OrganizationCardContactItem.Phone -> {
                    textView.text = item.phone.formattedNumber
                    textView.setCompoundDrawable(R.drawable.ic_phone)
                }
                is OrganizationCardContactItem.Link -> {
                    textView.text = item.link.url.toString()
                    textView.setCompoundDrawable(R.drawable.ic_web)
                }
            }
        }

    }

}
