/*
 * Renders the drawer promo codes row, whose only bound state is a badge shown while the item is
 * enabled, and forwards taps on the row. The delegate owns one PublishSubject shared with each
 * holder it creates. Each holder feeds that subject from a click subscription opened on attach and
 * released on detach.
 */
package ru.yandex.yandexbus.inhouse.ui.main.drawer.items

import android.view.View
import android.view.ViewGroup

import butterknife.BindView

import com.jakewharton.rxbinding.view.RxView

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.utils.ui.setVisible
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder
import ru.yandex.yandexbus.inhouse.view.adapter.Item

import rx.Observable
import rx.subjects.PublishSubject
import rx.subscriptions.SerialSubscription
import rx.subscriptions.Subscriptions

class PromoCodesItemDelegate : CommonItemAdapterDelegate<PromoCodesItem, PromoCodesItemDelegate.PromoCodesItemViewHolder>() {
    private val clicksSubject = PublishSubject.create<Item>()

    val clicks: Observable<Item> = clicksSubject

    override fun onCreateViewHolder(parent: ViewGroup) = createViewHolder(parent)

    override fun createViewHolder(parent: ViewGroup): PromoCodesItemViewHolder {
        return PromoCodesItemViewHolder(parent, clicksSubject)
    }

    override fun matchesItem(item: Item): Boolean {
        return item is PromoCodesItem
    }

    class PromoCodesItemViewHolder(parent: ViewGroup, private val clicksSubject: PublishSubject<Item>) :
            CommonItemViewHolder<PromoCodesItem>(parent, R.layout.drawer_promocodes_menu_item) {

        @BindView(R.id.badge)
        lateinit var badge: View

        private lateinit var item: PromoCodesItem
        private val clickSubscription: SerialSubscription = SerialSubscription()

        override fun bind(item: PromoCodesItem) {
            this.item = item
            // Badge visibility is set from `enabled` on every bind, so a recycled holder does not
            // keep the previous row's badge state.
            badge.setVisible(item.enabled)
        }

        override fun onAttached() {
            // Emits the item last passed to bind. Bind must have run before a tap arrives, since
            // `item` is a lateinit field.
            clickSubscription.set(RxView.clicks(itemView).subscribe { clicksSubject.onNext(item) })
        }

        override fun onDetached() {
            // Setting an empty subscription unsubscribes the click listener but keeps the
            // SerialSubscription usable for the next attach.
            clickSubscription.set(Subscriptions.empty())
        }
    }
}
