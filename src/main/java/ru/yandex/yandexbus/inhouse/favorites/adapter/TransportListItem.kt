/*
 * Holds the favourite transports shown in one list row and whether that row shows the help link.
 */
package ru.yandex.yandexbus.inhouse.favorites.adapter

import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.transport.Transport
import ru.yandex.yandexbus.inhouse.view.adapter.Item

internal class TransportListItem(val transports: List<Transport>, internal val showHelpLink: Boolean) : Item
