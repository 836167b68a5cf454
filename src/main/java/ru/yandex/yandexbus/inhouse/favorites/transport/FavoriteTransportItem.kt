/*
 * List item holding one saved line's TransportInfo for the adapter.
 */
package ru.yandex.yandexbus.inhouse.favorites.transport

import ru.yandex.yandexbus.inhouse.view.adapter.Item

class FavoriteTransportItem(val transportInfo: TransportInfo) : Item
