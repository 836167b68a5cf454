/*
 * Item list adapter for the carsharing card, handing each item to one of the delegates registered
 * in the delegates manager. Four delegates are public properties so code that holds the adapter
 * can reach them; the tariff, space and empty delegates are created inline and stay private to the
 * manager.
 */
package ru.yandex.yandexbus.inhouse.carsharing.card

import android.content.Context
import android.view.LayoutInflater
import ru.yandex.yandexbus.inhouse.carsharing.card.delegate.CarsharingSummaryDelegate
import ru.yandex.yandexbus.inhouse.carsharing.card.delegate.FullDescriptionDelegate
import ru.yandex.yandexbus.inhouse.carsharing.card.delegate.RentCarDelegate
import ru.yandex.yandexbus.inhouse.carsharing.card.delegate.TariffInfoDelegate
import ru.yandex.yandexbus.inhouse.common.adapter.space.SpaceDelegate
import ru.yandex.yandexbus.inhouse.common.cards.delegate.EmptyDelegate
import ru.yandex.yandexbus.inhouse.common.cards.delegate.GoDelegate
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemDelegationAdapter

class CarsharingAdapter(context: Context) : CommonItemDelegationAdapter() {

    /**
     * Passed to EmptyDelegate, which uses it to inflate its views.
     */
    private val inflater = LayoutInflater.from(context)

    val summaryDelegate = CarsharingSummaryDelegate()

    val goDelegate = GoDelegate()

    val rentCarDelegate = RentCarDelegate()

    val fullDescriptionDelegate = FullDescriptionDelegate()

    init {
        // Each delegate is created once here and reused for every item it handles; the chain
        // relies on addDelegate returning the manager.
        delegatesManager.addDelegate(summaryDelegate)
                .addDelegate(TariffInfoDelegate())
                .addDelegate(rentCarDelegate)
                .addDelegate(goDelegate)
                .addDelegate(fullDescriptionDelegate)
                .addDelegate(SpaceDelegate(context))
                .addDelegate(EmptyDelegate(inflater))
    }

}
