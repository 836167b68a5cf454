/*
 * Holds one favourite stop row: the synced stop, its map hotspot, a distance that may be null and
 * the transport items served there.
 */
package ru.yandex.yandexbus.inhouse.favorites.adapter

import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.stop.Stop
import ru.yandex.yandexbus.inhouse.model.Hotspot
import ru.yandex.yandexbus.inhouse.stop.card.items.TransportItem
import ru.yandex.yandexbus.inhouse.view.adapter.Item

internal class StopItem(
    val stop: Stop,
    val hotspot: Hotspot,
    val distance: Double?,
    val transportItem: List<TransportItem>
) : Item
