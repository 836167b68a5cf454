/*
 * Lists the two map scopes, each with a string key.
 */
package ru.yandex.yandexbus.inhouse.map;

public enum MapScope {
    MAIN("main"),
    POINT_SELECTION("point-selection");

    public final String key;

    MapScope(String key) {
        this.key = key;
    }
}
