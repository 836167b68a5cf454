/*
 * Turns profile screen actions into navigation. Settings, travel card top-up and passenger info
 * open as screens through the root navigator. Feedback and error reporting instead run a block
 * against the receiver supplied by runWithActivity.
 */
package ru.yandex.yandexbus.inhouse.account.profile

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator
import ru.yandex.yandexbus.inhouse.service.location.LocationService
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService
import ru.yandex.yandexbus.inhouse.utils.Screen
import ru.yandex.yandexbus.inhouse.utils.util.FeedbackUtils

internal class ProfileNavigator(
    private val settingsService: SettingsService,
    private val locationService: LocationService,
    private val rootNavigator: RootNavigator
) : ProfileContract.Navigator {
    override fun openSettings() {
        rootNavigator.showScreen(Screen.SETTINGS)
    }

    override fun openFeedback() {
        // Both feedback actions need a live activity, so they go through runWithActivity rather than
        // opening a screen.
        rootNavigator.runWithActivity {
                // Inside the block, this is the receiver that runWithActivity provides. It is
                // passed to the survey helper together with the current region settings.
                FeedbackUtils.openSurvey(this, settingsService.regionSettings)
        }
    }

    override fun reportError() {
        rootNavigator.runWithActivity {
                // Error reports also take the location service, alongside the region settings.
                FeedbackUtils.sendRateMail(this, locationService, settingsService.regionSettings)
        }
    }

    override fun openTopUpTravelCards() {
        // Opened with null arguments; passenger info below does the same.
        rootNavigator.openScreenWithArgs(Screen.TOP_UP_TRAVEL_CARDS, null)
    }

    override fun openPassengerInfo() {
        rootNavigator.openScreenWithArgs(Screen.PASSENGER_INFO, null)
    }
}
