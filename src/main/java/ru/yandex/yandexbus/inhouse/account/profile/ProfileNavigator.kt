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
        rootNavigator.open(Screen.SETTINGS)
    }

    override fun openFeedback() {
        // Both feedback actions need a live activity, so they go through withActivity rather than
        // opening a screen.
        rootNavigator.withActivity {
                FeedbackUtils.openSurvey(it, settingsService.regionSettings)
        }
    }

    override fun reportError() {
        rootNavigator.withActivity {
                FeedbackUtils.sendRateMail(it, locationService, settingsService.regionSettings)
        }
    }

    override fun openTopUpTravelCards() {
        // These screens are opened with no arguments, passed explicitly as null, unlike
        // openSettings.
        rootNavigator.open(Screen.TOP_UP_TRAVEL_CARDS, null)
    }

    override fun openPassengerInfo() {
        rootNavigator.open(Screen.PASSENGER_INFO, null)
    }
}
