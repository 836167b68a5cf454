/*
 * Lists the two refill types, TROYKA and STRELKA.
 */
package ru.yandex.yandexbus.inhouse.utils.util;

public enum RefillType {
    TROYKA,
    STRELKA
}
