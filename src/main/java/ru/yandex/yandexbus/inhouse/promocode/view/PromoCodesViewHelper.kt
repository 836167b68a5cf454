/*
 * Ties promo code rows in a RecyclerView to three outputs: a click stream, a stream of promo rows
 * appearing on screen, and a snapshot of the promo rows visible right now. The constructor
 * registers PromocodeAdapterDelegate with the shared AdapterDelegatesManager and attaches a
 * child-attach listener, so it should run before the adapter binds promo items. The listener and
 * the visible snapshot both resolve positions through the same adapter and pick out
 * PromoCodeInfoAdapterItem entries.
 */
package ru.yandex.yandexbus.inhouse.promocode.view

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager
import ru.yandex.yandexbus.inhouse.promocode.PromoCodeInfo
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemDelegationAdapter
import ru.yandex.yandexbus.inhouse.view.adapter.Item
import rx.Observable
import rx.subjects.PublishSubject

/**
 * Encapsulates the promo code handling of a list: its adapter delegate, clicks and visibility tracking.
 */
class PromoCodesViewHelper(private val recyclerView: RecyclerView,
                           private val layoutManager: LinearLayoutManager,
                           private val adapter: CommonItemDelegationAdapter,
                           delegatesManager: AdapterDelegatesManager<List<Item>>,
                           compact: Boolean) {

    /**
     * Builds every promo row's holder, using the compact flag given here, and is the source of the
     * click stream.
     */
    private val promocodeDelegate = PromocodeAdapterDelegate(recyclerView.context, compact)
    /**
     * A PublishSubject gives subscribers only the appearances that happen after they subscribe.
     * Nothing earlier is replayed.
     */
    private val promoAppearanceSubject: PublishSubject<PromoCodeInfo> = PublishSubject.create()

    init {
        delegatesManager.addDelegate(promocodeDelegate)

        recyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {

            override fun onChildViewAttachedToWindow(view: View) {
                val holder = recyclerView.getChildViewHolder(view)
                // adapterPosition is NO_POSITION while the holder's place in the adapter is not
                // yet known, so such attaches emit nothing.
                val position = holder.adapterPosition
                if (position == RecyclerView.NO_POSITION) return

                val item = adapter.getItem(position)
                // Emits on every attach, so a promo row scrolled off and back on is reported
                // again.
                if (item is PromoCodeInfoAdapterItem) promoAppearanceSubject.onNext(item.promoCodeInfo)
            }

            override fun onChildViewDetachedFromWindow(view: View) {

            }
        })
    }

    /**
     * Casts each element of the delegate's items stream to PromoCodeInfoAdapterItem. Any other
     * type would throw ClassCastException.
     */
    fun showPromoClicks(): Observable<PromoCodeInfo> = promocodeDelegate.items.map {
        it as PromoCodeInfoAdapterItem
        it.promoCodeInfo
    }

    val visiblePromoCodes: List<PromoCodeInfo>
        get() {
            val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
            val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
            // Checks the layout's last position against the adapter's item count, so getItem is
            // not called past the end.
            if (lastVisibleItem >= adapter.items.size) return emptyList()

            // NO_POSITION (-1) means nothing is laid out. With no items, both positions are -1, so
            // the size check passes and this check returns the empty list.
            if (firstVisibleItem == RecyclerView.NO_POSITION) return emptyList()

            // For example, with first 1 and last 3, rows 1, 2 and 3 are read, and only the promo
            // ones are returned, in screen order.
            return (firstVisibleItem..lastVisibleItem)
                    .map { adapter.getItem(it) }
                    .filter { item -> item is PromoCodeInfoAdapterItem }
                    .map { item -> item as PromoCodeInfoAdapterItem }
                    .map { it.promoCodeInfo }
                    .toList()
        }

    /**
     * Exposed as Observable so callers can subscribe but cannot push values into the subject.
     */
    val promoAppearanceOnScreen: Observable<PromoCodeInfo> = promoAppearanceSubject

    companion object {

        @JvmStatic
        fun toAdapterItems(promocodes: List<PromoCodeInfo>): List<PromoCodeInfoAdapterItem> = promocodes.map { PromoCodeInfoAdapterItem(it) }
    }
}
