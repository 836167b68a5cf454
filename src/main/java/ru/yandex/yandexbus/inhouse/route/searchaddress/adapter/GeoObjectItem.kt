/*
 * Wraps a map GeoObject as a list Item, matched by type.
 */
package ru.yandex.yandexbus.inhouse.route.searchaddress.adapter

import com.yandex.mapkit.GeoObject

import ru.yandex.yandexbus.inhouse.view.adapter.Item

class GeoObjectItem(val geoObject: GeoObject) : Item
