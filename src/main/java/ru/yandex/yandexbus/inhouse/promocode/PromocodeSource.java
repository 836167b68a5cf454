/*
 * Two values naming where promo codes came from: network or cache.
 */
package ru.yandex.yandexbus.inhouse.promocode;

public enum PromocodeSource {
    NETWORK,
    CACHE
}
