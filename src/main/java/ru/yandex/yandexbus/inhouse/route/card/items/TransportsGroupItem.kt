package ru.yandex.yandexbus.inhouse.route.card.items

import ru.yandex.yandexbus.inhouse.route.card.ExtendedRouteModel
import ru.yandex.yandexbus.inhouse.view.adapter.Item

/**
 * Wraps one section; the holder reads its routeSection and its expanded flag.
 */
class TransportsGroupItem(val extendedSection: ExtendedRouteModel.ExtendedSection) : Item
