/*
 * Builds the emergency screen's arguments from experiment values and opens that screen through the
 * root navigator. Four values are required and two optional. A missing required value throws
 * NoRequiredValue, which openEmergencyMessage catches and logs, so the screen is not opened.
 */
package ru.yandex.yandexbus.inhouse.transport2maps.emergency

import ru.yandex.yandexbus.experiments.ExperimentQuery
import ru.yandex.yandexbus.experiments.ExperimentsManager
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator
import ru.yandex.yandexbus.inhouse.transport2maps.common.MessageShowLimiter
import ru.yandex.yandexbus.inhouse.transport2maps.emergency.ui.Transport2MapsEmergencyScreenArgs
import ru.yandex.yandexbus.inhouse.utils.Screen

import timber.log.Timber

class Transport2MapsEmergencyInitializer(
    val messageShowLimiter: MessageShowLimiter,
    private val rootNavigator: RootNavigator,
    private val experimentsManager: ExperimentsManager
) {

    internal fun openEmergencyMessage() {
        try {
            // Arguments are evaluated in source order, so the first missing required value aborts
            // before any later lookup runs.
            val screenArgs = Transport2MapsEmergencyScreenArgs(
                imageUrl = requireExperimentValue("emergency_message_image"),
                title = requireExperimentValue("emergency_message_title"),
                description = requireExperimentValue("emergency_message_description"),
                actionButtonText = requireExperimentValue("emergency_message_action_button_text"),
                actionButtonLink = findExperimentValue("emergency_message_action_button_link"),
                exitButtonText = findExperimentValue("emergency_message_exit_button_text")
            )
            rootNavigator.openScreenWithArgs(Screen.TRANSPORT2MAPS_EMERGENCY, screenArgs)
        } catch (e: NoRequiredValue) {
            // The error is logged and not rethrown, so the caller cannot tell whether the screen
            // opened.
            Timber.e(e, "Error while reading emergency experiment values")
        }

    }

    private fun requireExperimentValue(name: String): String {
        // Turns an absent group or absent value into an exception carrying the key name.
        return findExperimentValue(name) ?: throw NoRequiredValue(name)
    }

    private fun findExperimentValue(name: String): String? {
        // A null group yields null.
        val experiment = experimentsManager.getGroup(ExperimentQuery(name))
        return experiment?.value
    }

    /**
     * Private, so it cannot escape this class except as a plain Throwable.
     */
    private class NoRequiredValue(key: String) : Throwable("No required value for '$key'")
}
