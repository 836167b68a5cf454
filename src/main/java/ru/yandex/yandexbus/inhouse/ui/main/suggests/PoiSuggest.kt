/*
 * A named point-of-interest suggestion and its map location.
 */
package ru.yandex.yandexbus.inhouse.ui.main.suggests

import ru.yandex.yandexbus.inhouse.geometry.Point

data class PoiSuggest(val name: String, val location: Point)
