package ru.yandex.yandexbus.inhouse.carsharing.settings.adapter

import android.view.ViewGroup
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder
import ru.yandex.yandexbus.inhouse.view.adapter.Item
import rx.Observable
import rx.subjects.PublishSubject

class CarsharingPropertySwitchDelegate : CommonItemAdapterDelegate<CarsharingPropertySwitchItem, CarsharingPropertyViewHolder>() {

    /**
     * Hot subject: a toggle emitted while nothing is subscribed to toggles is lost, and is never
     * replayed to later subscribers.
     */
    private val toggleSubject = PublishSubject.create<Boolean>()

    /**
     * Exposed only as an Observable, so callers outside the delegate can subscribe but cannot
     * emit.
     */
    @JvmField val toggles: Observable<Boolean> = toggleSubject as Observable<Boolean>

    private fun createPropertyViewHolder(parent: ViewGroup): CarsharingPropertyViewHolder {
        return CarsharingPropertyViewHolder(parent)
    }

    override fun matchesItem(item: Item): Boolean = item is CarsharingPropertySwitchItem

    fun createCommonViewHolder(parent: ViewGroup) = createPropertyViewHolder(parent)

    override fun createViewHolder(parent: ViewGroup) = createPropertyViewHolder(parent)

    /**
     * Called on a tap of the row (the switch itself is not clickable); the switch follows the
     * item's observed state, not the tap.
     */
    override fun emitItem(item: CarsharingPropertySwitchItem, viewHolder: CarsharingPropertyViewHolder) {
        // Emits the state the switch is about to take
        toggleSubject.onNext(!viewHolder.switchView.isChecked)
    }
}
