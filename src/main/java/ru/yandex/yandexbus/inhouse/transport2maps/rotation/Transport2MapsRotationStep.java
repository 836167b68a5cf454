/*
 * Lists the rotation steps: three variations followed by feedback.
 */
package ru.yandex.yandexbus.inhouse.transport2maps.rotation;

public enum Transport2MapsRotationStep {
    VARIATION_1,
    VARIATION_2,
    VARIATION_3,
    FEEDBACK
}
