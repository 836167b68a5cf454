/*
 * Wraps one GeoModel as a row in the search result list.
 */
package ru.yandex.yandexbus.inhouse.search.list.adapter

import ru.yandex.yandexbus.inhouse.model.GeoModel
import ru.yandex.yandexbus.inhouse.view.adapter.Item

class SearchResultItem(val geoModel: GeoModel) : Item
