/*
 * Two constants, YA_TAXI and UBER, that identify a taxi operator.
 */
package ru.yandex.yandexbus.inhouse.service.taxi;

public enum TaxiOperator {
    YA_TAXI, UBER
}
