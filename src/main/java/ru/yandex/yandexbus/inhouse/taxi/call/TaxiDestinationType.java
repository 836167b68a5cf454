/*
 * Lists the two destination kinds a taxi call distinguishes, HOME and ANYWHERE.
 */
package ru.yandex.yandexbus.inhouse.taxi.call;

public enum TaxiDestinationType {
    HOME,
    ANYWHERE
}
