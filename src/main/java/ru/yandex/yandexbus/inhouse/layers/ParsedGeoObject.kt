/*
 * GeoObjectTypeParser.parseUri result: the matched type and the id read from the query.
 */
package ru.yandex.yandexbus.inhouse.layers

data class ParsedGeoObject(val type: GeoObjectType, val id: String)
