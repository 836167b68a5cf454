package ru.yandex.yandexbus.inhouse.road.events.open.items;

/**
 * Marker interface for all items which used in Road Events Open
 */
public interface Item {
}
