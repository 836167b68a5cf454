/*
 * Adapter delegate that creates and binds holders for FavoriteTransportItem. It turns taps into
 * two streams: whole-item taps arrive through emitItem, and delete taps come from a listener set
 * on each bind.
 */
package ru.yandex.yandexbus.inhouse.favorites.transport

import android.view.ViewGroup
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate
import ru.yandex.yandexbus.inhouse.view.adapter.Item
import rx.Observable
import rx.subjects.PublishSubject

internal class FavoriteTransportItemAdapterDelegate : CommonItemAdapterDelegate<FavoriteTransportItem, FavoriteTransportViewHolder>() {
    /**
     * A PublishSubject replays nothing, so subscribers see only clicks made after they subscribe.
     */
    private val itemClicksSubject = PublishSubject.create<FavoriteTransportItem>()
    private val deleteClicksSubject = PublishSubject.create<FavoriteTransportItem>()

    internal val itemClicks: Observable<FavoriteTransportItem>
        get() = itemClicksSubject

    internal val deleteClicks: Observable<FavoriteTransportItem>
        get() = deleteClicksSubject

    override fun createViewHolder(parent: ViewGroup): FavoriteTransportViewHolder = FavoriteTransportViewHolder(parent)

    override fun bindItem(item: FavoriteTransportItem, viewHolder: FavoriteTransportViewHolder) {
        super.bindItem(item, viewHolder)
        // Set again on every bind, so a recycled holder reports the item it currently shows.
        viewHolder.deleteClicksListener = { deleteClicksSubject.onNext(item) }
    }

    override fun emitItem(item: FavoriteTransportItem, viewHolder: FavoriteTransportViewHolder) {
        super.emitItem(item, viewHolder)
        itemClicksSubject.onNext(item)
    }

    /**
     * This delegate claims only FavoriteTransportItem entries.
     */
    override fun matchesItem(item: Item): Boolean = item is FavoriteTransportItem
}
