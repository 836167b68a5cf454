/*
 * Drives the rotation message flow by keeping a first-receipt timestamp in settings, with -1
 * meaning unset. It reads the message timeout from the rotation_message_time_out experiment and
 * opens the rotation screen for the next step. showNextStep asks the sequencer for that step,
 * which the sequencer also records, then passes it as the screen argument.
 */
package ru.yandex.yandexbus.inhouse.transport2maps.rotation

import ru.yandex.yandexbus.experiments.ExperimentQuery
import ru.yandex.yandexbus.experiments.ExperimentsManager
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator
import ru.yandex.yandexbus.inhouse.transport2maps.common.MessageShowLimiter
import ru.yandex.yandexbus.inhouse.transport2maps.common.Transport2MapsSettings
import ru.yandex.yandexbus.inhouse.transport2maps.common.utils.TimeUtils
import ru.yandex.yandexbus.inhouse.transport2maps.rotation.ui.Transport2MapsRotationScreenArgs
import ru.yandex.yandexbus.inhouse.utils.Screen

import timber.log.Timber

internal class Transport2MapsRotationInitializer(
        private val settings: Transport2MapsSettings,
        private val experimentsManager: ExperimentsManager,
        private val rootNavigator: RootNavigator,
        private val stepsSequencer: Transport2MapsRotationStepsSequencer,
        val messageShowLimiter: MessageShowLimiter
) {

    fun resetReceiveDateTime() {
        // Restores the -1 sentinel so the next getOrSetReceiveDateTime call stores a fresh time.
        settings.rotationReceiveDateTime.value = -1L
    }

    /**
     * Stores the argument only when nothing is stored, but always returns the earlier value; calls
     * with 100 then 200 return -1 then 100.
     */
    fun getOrSetReceiveDateTime(receiveDateTime: Long): Long {
        val prevReceiveDateTime = settings.rotationReceiveDateTime.value

        if (prevReceiveDateTime == -1L) {
            settings.rotationReceiveDateTime.value = receiveDateTime
        }

        return prevReceiveDateTime
    }

    fun getMessageTimeOut(): Long {
        val messageTimeOutGroup = experimentsManager.getGroup(ExperimentQuery("rotation_message_time_out"))
        val messageTimeOutParam = messageTimeOutGroup?.value

        return if (messageTimeOutParam != null) {
            try {
                // A missing group or an unparsable value gives 0 instead of a timeout.
                TimeUtils.toMillis(java.lang.Double.parseDouble(messageTimeOutParam))
            } catch (e: NumberFormatException) {
                Timber.i("Failed to parse timeout in experiment 'rotation_message_time_out', was '$messageTimeOutParam'")
                0
            }

        } else 0
    }

    companion object {

        @JvmStatic
        fun showNextStep(initializer: Transport2MapsRotationInitializer) {
            val nextStep = initializer.stepsSequencer.show()
            initializer.rootNavigator.openScreenWithArgs(Screen.TRANSPORT2MAPS_ROTATION, Transport2MapsRotationScreenArgs(nextStep))
        }
    }
}
