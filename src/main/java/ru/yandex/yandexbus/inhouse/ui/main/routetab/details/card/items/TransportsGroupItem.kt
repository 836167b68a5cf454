/*
 * Row model wrapping one extended route section for its transports group row.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.items

import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.ExtendedRouteModel
import ru.yandex.yandexbus.inhouse.view.adapter.Item

class TransportsGroupItem(
    val extendedSection: ExtendedRouteModel.ExtendedSection
) : Item
