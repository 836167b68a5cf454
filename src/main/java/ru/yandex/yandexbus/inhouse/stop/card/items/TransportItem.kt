/*
 * Adapter list entry pairing bookmark info with a region number; as a data class, equality
 * compares both values.
 */
package ru.yandex.yandexbus.inhouse.stop.card.items

import ru.yandex.yandexbus.inhouse.stop.card.TransportBookmarkInfo
import ru.yandex.yandexbus.inhouse.view.adapter.Item

data class TransportItem(val transportBookmarkInfo: TransportBookmarkInfo,
                    val transportRegion: Int) : Item
