/*
 * Persists the name of the last shown rotation step in settings, writing an empty string for null,
 * which the sequencer reads as no step shown.
 */
package ru.yandex.yandexbus.inhouse.transport2maps.rotation

import ru.yandex.yandexbus.inhouse.transport2maps.common.Transport2MapsSettings

internal class Transport2MapsRotationStorage(private val baseSettings: Transport2MapsSettings) {

    val latestStep: String
        get() = baseSettings.rotationLatestStep.value

    fun setLatestStep(step: Transport2MapsRotationStep?) {
        val stepName = step?.name ?: ""
        baseSettings.rotationLatestStep.value = stepName
    }

}
