/*
 * Row model pairing one extended transport with the colour of its travel line.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.items

import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.ExtendedRouteModel
import ru.yandex.yandexbus.inhouse.view.adapter.Item

class TransportItem(
    val extendedTransport: ExtendedRouteModel.ExtendedTransport,
    val color: Int
) : Item
