/*
 * Marker type shared by every entry these delegation adapters display.
 */
package ru.yandex.yandexbus.inhouse.view.adapter;

public interface Item {
    // empty
}
