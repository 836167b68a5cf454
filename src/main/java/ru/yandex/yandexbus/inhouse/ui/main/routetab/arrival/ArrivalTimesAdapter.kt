/*
 * Delegation adapter for a list that mixes arrival times with prefix text. It registers one
 * delegate for ArrivalTimeItem and a TextDelegate for ArrivalPrefixTextItem, which has its own
 * layout.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.arrival

import android.content.Context

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.common.adapter.text.TextDelegate
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemDelegationAdapter

class ArrivalTimesAdapter(context: Context) : CommonItemDelegationAdapter() {

    init {
        val prefixDelegate = TextDelegate(context, R.layout.arrival_prefix_itex_layout, ArrivalPrefixTextItem::class.java)
        delegatesManager.addDelegate(ArrivalTimeDelegate(context))
            .addDelegate(prefixDelegate)
    }
}
