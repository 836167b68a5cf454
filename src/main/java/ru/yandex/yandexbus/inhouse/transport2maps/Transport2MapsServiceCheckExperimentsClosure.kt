/*
 * Runs once, after the first experiment groups arrive, and acts on the maps-forward group using
 * the last known time. BLOCK_MESSAGE opens the blocked screen once the block date has passed, or
 * otherwise shows a rate-limited message with the time left. EMERGENCY_MESSAGE shows a
 * rate-limited emergency message. Both of these reset the rotation receive date. ROTATION_MESSAGE
 * shows its message only once the configured timeout has passed since the receive date.
 */
package ru.yandex.yandexbus.inhouse.transport2maps

import ru.yandex.yandexbus.inhouse.mapsforward.experiment.MapsForwardExperiment
import ru.yandex.yandexbus.inhouse.transport2maps.blocked.AppBlockingServiceInitializeClosure
import ru.yandex.yandexbus.inhouse.transport2maps.emergency.Transport2MapsEmergencyInitializerInitializeClosure
import ru.yandex.yandexbus.inhouse.transport2maps.rotation.Transport2MapsRotationInitializerInitializeClosure
import ru.yandex.yandexbus.inhouse.utils.Screen
import rx.functions.Action0

class Transport2MapsServiceCheckExperimentsClosure(private val transportService: Transport2MapsService)
    : Action0 {

    override fun call() {
        val lastKnownTime = transportService.computeLastKnownTime()
        // With a null group nothing is shown or reset, although the last known time has already
        // been computed.
        val group = transportService.mapsForwardExperiment.experimentGroup ?: return
        when (group) {
            MapsForwardExperiment.Group.BLOCK_MESSAGE -> {
                val appBlockingService = transportService.appBlockingService
                // A null block date means no screen and no message, but the rotation receive date
                // is still reset below.
                val blockDate = appBlockingService.getBlockDate(lastKnownTime, Transport2MapsService.readNeedChangeBlockingDateTime(
                    transportService.preferences))
                if (blockDate != null) {
                    // For example, a block date of 5000 at time 5200 gives -200 and opens the
                    // blocked screen. At time 4000 it gives 1000, which is passed to the message
                    // closure. Exactly 0 takes the message branch.
                    val timeLeft = blockDate - lastKnownTime
                    if (timeLeft < 0) {
                        appBlockingService.rootNavigator.openScreenWithArgs(Screen.TRANSPORT2MAPS_BLOCKED)
                    } else {
                        appBlockingService.messageShowLimiter.showIfIntervalPassed(lastKnownTime, AppBlockingServiceInitializeClosure(appBlockingService, timeLeft))
                    }
                }
                transportService.rotationInitializer.resetReceiveDateTime()
            }
            MapsForwardExperiment.Group.EMERGENCY_MESSAGE -> {
                val initializer = transportService.emergencyInitializer
                initializer.messageShowLimiter.showIfIntervalPassed(lastKnownTime, Transport2MapsEmergencyInitializerInitializeClosure(initializer))
                transportService.rotationInitializer.resetReceiveDateTime()
            }
            MapsForwardExperiment.Group.ROTATION_MESSAGE -> {
                val initializer = transportService.rotationInitializer
                // The receive date is the base for the timeout check. For example, a receive date
                // of 1000 with a timeout of 500 allows the message from time 1500 on.
                val receiveDateTime = initializer.getOrSetReceiveDateTime(lastKnownTime)
                val timeOut = initializer.getMessageTimeOut()
                // Show only when there is no timeout or it has already passed since the experiment was received
                if (timeOut == 0L || lastKnownTime >= receiveDateTime + timeOut) {
                    initializer.messageShowLimiter.showIfIntervalPassed(lastKnownTime, Transport2MapsRotationInitializerInitializeClosure(initializer))
                }
            }
            else ->
                return
        }
    }
}
