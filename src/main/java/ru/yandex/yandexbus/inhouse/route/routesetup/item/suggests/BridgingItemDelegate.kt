/*
 * Shows a bridging route hint and forwards its two buttons to delegate-wide streams. Each holder
 * wraps the hint view in a HintViewHolder and pipes its action clicks into primaryClicks and its
 * close clicks into secondaryClicks. Whoever subscribes to the delegate therefore gets taps from
 * whichever holder currently shows the hint. Forwarding is set up again on bind and on attach, and
 * dropped on detach.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup.item.suggests

import android.content.Context
import android.view.View

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.common.adapter.SimpleAdapterDelegate
import ru.yandex.yandexbus.inhouse.common.view.hint.HintViewHolder
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder

import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription

class BridgingItemDelegate(context: Context) : SimpleAdapterDelegate<BridgingHintItem>(context, R.layout.bridging_route_hint, BridgingHintItem::class.java) {

    /**
     * Shared by every holder this delegate creates. Both subjects carry no value and only signal
     * that a tap happened.
     */
    val primaryClicks = PublishSubject.create<Void>()
    val secondaryClicks = PublishSubject.create<Void>()

    override fun createHolder(itemView: View): CommonItemViewHolder<BridgingHintItem> {
        return BridgingItemViewHolder(itemView)
    }

    /**
     * Inner, so each holder can reach the delegate's primaryClicks and secondaryClicks.
     */
    inner class BridgingItemViewHolder(itemView: View) : CommonItemViewHolder<BridgingHintItem>(itemView) {
        private val subscriptions = CompositeSubscription()
        private val hintHolder: HintViewHolder

        init {
            hintHolder = HintViewHolder(itemView)
        }

        override fun bind(item: BridgingHintItem) {
            subscribe()
        }

        override fun onAttached() {
            subscribe()
        }

        override fun onDetached() {
            // clear() rather than unsubscribe() leaves the composite usable, so the next attach
            // can add new subscriptions.
            subscriptions.clear()
        }

        private fun subscribe() {
            // Clearing first matters because bind and onAttached both call this method. Without
            // it, a bound and then attached view would forward every tap twice.
            subscriptions.clear()
            subscriptions.addAll(
                    hintHolder.actionClicks.subscribe(primaryClicks),
                    hintHolder.closeClicks.subscribe(secondaryClicks)
            )
        }
    }
}
