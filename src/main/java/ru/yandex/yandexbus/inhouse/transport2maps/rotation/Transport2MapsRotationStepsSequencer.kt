/*
 * Chooses the next rotation step by cycling through a fixed four-step list, starting after the
 * step last saved in storage and saving the one chosen. With no saved step it starts at the first,
 * and it passes over the feedback step while the maps app is absent.
 */
package ru.yandex.yandexbus.inhouse.transport2maps.rotation

import android.content.Context
import ru.yandex.yandexbus.inhouse.ymaps.YMapsNavigatorHelper

internal class Transport2MapsRotationStepsSequencer(private val context: Context, private val storage: Transport2MapsRotationStorage) {

    private val steps = listOf(
            Transport2MapsRotationStep.VARIATION_1,
            Transport2MapsRotationStep.VARIATION_2,
            Transport2MapsRotationStep.VARIATION_3,
            Transport2MapsRotationStep.FEEDBACK)

    private fun getNextStep(step: Transport2MapsRotationStep): Transport2MapsRotationStep {
        val stepIndex = steps.indexOf(step)
        return getNextStepAt(stepIndex)
    }

    private fun getNextStepAt(index: Int): Transport2MapsRotationStep {
        // Wraps past the end, so FEEDBACK is followed by VARIATION_1; an index of -1 gives 0.
        val nextIndex = if (index >= steps.lastIndex) 0 else index + 1
        return steps[nextIndex]
    }

    fun show(): Transport2MapsRotationStep {
        val latestStepName = storage.latestStep
        val latestStep = if (latestStepName == "") null else Transport2MapsRotationStep.valueOf(latestStepName)

        val nextStep = if (latestStep == null) {
            steps[0]
        } else {
            var step = getNextStep(latestStep)

            // The feedback step is skipped while the navigator is not installed
            val installed = YMapsNavigatorHelper.isMapsInstalled(context)
            // FEEDBACK appears once in the list, so this loop runs at most once; from VARIATION_3
            // it lands on VARIATION_1.
            while (step == Transport2MapsRotationStep.FEEDBACK && !installed) {
                step = getNextStep(step)
            }

            step
        }

        storage.setLatestStep(nextStep)
        return nextStep
    }

}
