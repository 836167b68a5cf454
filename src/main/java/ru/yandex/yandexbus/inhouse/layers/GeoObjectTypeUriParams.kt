/*
 * Authority and path matching one geo object type, plus its id parameter name.
 */
package ru.yandex.yandexbus.inhouse.layers

class GeoObjectTypeUriParams(val authority: String, val path: String, val idParamName: String)
