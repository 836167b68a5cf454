/*
 * Recognises ymapsbm1 URIs and maps them to a GeoObjectType plus id by matching each type's
 * authority and path.
 */
package ru.yandex.yandexbus.inhouse.layers

import android.net.Uri
import com.yandex.mapkit.GeoObject
import ru.yandex.yandexbus.inhouse.utils.geoobject.uri

object GeoObjectTypeParser {
    @JvmStatic
    fun parseUri(uri: Uri): ParsedGeoObject? {
        if ("ymapsbm1" != uri.scheme) {
            return null
        }
        // Types are tried in enum order; the first match whose id parameter is present wins,
        // otherwise the result is null.
        return GeoObjectType.values().mapNotNull { type ->
            var id: String? = null
            if (type.uriParams.authority == uri.authority && type.uriParams.path == uri.path) {
                id = uri.getQueryParameter(type.uriParams.idParamName)
            }
            id?.let { ParsedGeoObject(type, it) }
        }.firstOrNull()
    }

    @JvmStatic
    fun isOrganization(geoObject: GeoObject): Boolean {
        // False when the object has no URI or it does not parse.
        return geoObject.uri()?.let { parseUri(Uri.parse(it))?.type } == GeoObjectType.ORGANIZATION
    }
}
