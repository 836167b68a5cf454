/*
 * Enumerates three placement constants, none with fields or behavior.
 */
package ru.yandex.yandexbus.inhouse.ads;

/**
 * Расположение рекламы
 */
public enum AdPlacement {

    HOTSPOT,
    VEHICLE,
    POI_COMMENTS
}
