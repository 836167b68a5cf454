/*
 * Builds a list adapter whose shared delegates manager handles showcase cards, spacing and empty
 * items. The card delegate is created first and kept as a field so it can be reached from outside.
 */
package ru.yandex.yandexbus.inhouse.transport2maps.showcase.card.view

import android.content.Context
import android.view.LayoutInflater

import ru.yandex.yandexbus.inhouse.common.adapter.space.SpaceDelegate
import ru.yandex.yandexbus.inhouse.common.cards.delegate.EmptyDelegate
import ru.yandex.yandexbus.inhouse.transport2maps.showcase.card.view.items.ShowcaseCardDelegate
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemDelegationAdapter

class ShowcaseCardAdapter(context: Context) : CommonItemDelegationAdapter() {

    private val inflater = LayoutInflater.from(context)
    /**
     * Internal rather than private, so code elsewhere in the module can use this delegate.
     */
    internal val cardDelegate: ShowcaseCardDelegate

    init {
        cardDelegate = ShowcaseCardDelegate()
        // The delegates are registered on the manager inherited from the base adapter.
        delegatesManager
                .addDelegate(cardDelegate)
                .addDelegate(SpaceDelegate(context))
                .addDelegate(EmptyDelegate(inflater))
    }
}
