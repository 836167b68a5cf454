/*
 * Carries the departure time and optional stop name shown by StartPointDelegate.
 */
package ru.yandex.yandexbus.inhouse.route.card.items

import ru.yandex.yandexbus.inhouse.utils.datetime.DateTime
import ru.yandex.yandexbus.inhouse.view.adapter.Item

internal class StartPointItem(val timeDeparture: DateTime, val stopName: String?) : Item
