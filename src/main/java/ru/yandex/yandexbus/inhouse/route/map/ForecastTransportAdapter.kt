/*
 * Registers two forecast bubble delegates on the inherited delegates manager, so the base adapter
 * picks one of them for each item. Both delegates get the same context and arrival appearance
 * provider.
 */
package ru.yandex.yandexbus.inhouse.route.map

import android.content.Context

import ru.yandex.yandexbus.inhouse.ui.main.arrival.ArrivalViewAppearanceProvider
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemDelegationAdapter

class ForecastTransportAdapter(
        context: Context,
        appearanceProvider: ArrivalViewAppearanceProvider) : CommonItemDelegationAdapter() {
    init {
        delegatesManager.addDelegate(ForecastBubbleTransportAdapterDelegate(context, appearanceProvider))
                .addDelegate(ForecastBubbleUndergroundAdapterDelegate(context, appearanceProvider))
    }

}
