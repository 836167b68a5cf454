/*
 * Extension that turns a possibly null Arrival into its appearance through appearanceFor, for the
 * bubble's row view holders.
 */
@file:JvmName("ForecastBubbleKt")

package ru.yandex.yandexbus.inhouse.route.map

import ru.yandex.yandexbus.inhouse.model.Arrival
import ru.yandex.yandexbus.inhouse.ui.main.arrival.ArrivalViewAppearance
import ru.yandex.yandexbus.inhouse.ui.main.arrival.ArrivalViewAppearanceProvider

fun ArrivalViewAppearanceProvider.toArrivalAppearance(arrival: Arrival?) =
        appearanceFor(arrival)
