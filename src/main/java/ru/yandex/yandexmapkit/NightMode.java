package ru.yandex.yandexmapkit;

/**
 * Night map setting: always off, always on, or following the sun at the user's location.
 */
public enum NightMode {
    NIGHT_OFF,
    NIGHT_ON,
    NIGHT_AUTO
}
