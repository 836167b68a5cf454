/*
 * Wraps one ExtendedSection as a list row so StopsGroupDelegate can render it.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.items

import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.ExtendedRouteModel
import ru.yandex.yandexbus.inhouse.view.adapter.Item

class StopsGroupItem(val extendedSection: ExtendedRouteModel.ExtendedSection) : Item
