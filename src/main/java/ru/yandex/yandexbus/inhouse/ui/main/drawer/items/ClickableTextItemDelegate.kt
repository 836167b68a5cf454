/*
 * Renders drawer rows that show one line of text and reports taps on them. The delegate owns one
 * PublishSubject that every holder it creates shares, so `clicks` emits the bound item of
 * whichever row is tapped. Each holder subscribes to view clicks on attach and drops that
 * subscription on detach.
 */
package ru.yandex.yandexbus.inhouse.ui.main.drawer.items

import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.LayoutRes

import butterknife.BindView

import com.jakewharton.rxbinding.view.RxView

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder
import ru.yandex.yandexbus.inhouse.view.adapter.Item

import rx.Observable
import rx.subjects.PublishSubject
import rx.subscriptions.SerialSubscription
import rx.subscriptions.Subscriptions

open class ClickableTextItemDelegate<T : ClickableTextItem>(@param:LayoutRes private val layoutId: Int) : CommonItemAdapterDelegate<T, ClickableTextItemDelegate.ClickableTextViewHolder<T>>() {
    /**
     * Every holder shares this subject. Because it is a PublishSubject, it delivers a tap only to
     * observers already subscribed at the moment of that tap.
     */
    private val clicksSubject = PublishSubject.create<Item>()

    val clicks: Observable<Item> = clicksSubject

    final override fun onCreateViewHolder(parent: ViewGroup) = createViewHolder(parent)

    final override fun createViewHolder(parent: ViewGroup) = ClickableTextViewHolder<T>(parent, layoutId, clicksSubject)

    /**
     * Accepts any ClickableTextItem; the subclasses narrow this check to their own item type.
     */
    override fun matchesItem(item: Item): Boolean {
        return item is ClickableTextItem
    }

    class ClickableTextViewHolder<T : ClickableTextItem>(parent: ViewGroup, @param:LayoutRes
    layoutId: Int, private val clicksSubject: PublishSubject<Item>) : CommonItemViewHolder<T>(parent, layoutId) {

        @BindView(R.id.text) lateinit var textView: TextView

        private lateinit var item: T
        /**
         * SerialSubscription.set unsubscribes the previous click subscription, so repeated attach
         * calls leave only one listener active.
         */
        private val clickSubscription: SerialSubscription = SerialSubscription()

        override fun bind(item: T) {
            this.item = item
            val context = textView.context
            // A non-null text wins; otherwise titleRes must be set, or the !! throws during binding.
            textView.text = if (item.text != null) item.text else context.getString(item.titleRes!!)
        }

        override fun onAttached() {
            // The lambda reads `item` at tap time, so a recycled holder reports whatever bind
            // stored last without needing to resubscribe.
            clickSubscription.set(RxView.clicks(itemView).subscribe { clicksSubject.onNext(item) })
        }

        override fun onDetached() {
            clickSubscription.set(Subscriptions.empty())
        }
    }
}
