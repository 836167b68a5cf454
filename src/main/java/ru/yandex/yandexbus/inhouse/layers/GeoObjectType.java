/*
 * Lists the two geo object kinds handled here, each holding its own set of three URI parameter
 * strings.
 */
package ru.yandex.yandexbus.inhouse.layers;

public enum GeoObjectType {
    STOP(new GeoObjectTypeUriParams("transit", "/stop", "id")),
    ORGANIZATION(new GeoObjectTypeUriParams("org", "", "oid"));

    final GeoObjectTypeUriParams uriParams;

    GeoObjectType(GeoObjectTypeUriParams uriParams) {
        this.uriParams = uriParams;
    }
}
