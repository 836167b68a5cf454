/*
 * Wraps one extended route section so the stops-group delegate can show it as a list row.
 */
package ru.yandex.yandexbus.inhouse.route.card.items

import ru.yandex.yandexbus.inhouse.route.card.ExtendedRouteModel
import ru.yandex.yandexbus.inhouse.view.adapter.Item

class StopsGroupItem(val extendedSection: ExtendedRouteModel.ExtendedSection) : Item
