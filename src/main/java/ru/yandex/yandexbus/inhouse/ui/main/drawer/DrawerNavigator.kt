package ru.yandex.yandexbus.inhouse.ui.main.drawer

import androidx.fragment.app.FragmentActivity
import ru.yandex.yandexbus.inhouse.account.achievements.summary.AchievementsNavigator
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator
import ru.yandex.yandexbus.inhouse.service.auth.ActivityAuthHelper
import ru.yandex.yandexbus.inhouse.service.location.LocationService
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService

/**
 * The activity, settingsService and locationService properties are internal rather than private
 * because the closure classes in this package read them.
 */
class DrawerNavigator(private val rootNavigator: RootNavigator,
                      private val achievementsNavigator: AchievementsNavigator,
                      internal val activity: FragmentActivity,
                      internal val settingsService: SettingsService,
                      internal val locationService: LocationService,
                      private val activityAuthHelper: ActivityAuthHelper)
