/*
 * Carries the arrival time and optional stop name shown by EndPointDelegate.
 */
package ru.yandex.yandexbus.inhouse.route.card.items

import ru.yandex.yandexbus.inhouse.utils.datetime.DateTime
import ru.yandex.yandexbus.inhouse.view.adapter.Item

internal class EndPointItem(val timeArrival: DateTime, val stopName: String?) : Item
