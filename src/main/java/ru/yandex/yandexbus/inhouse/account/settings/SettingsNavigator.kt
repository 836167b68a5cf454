/*
 * Turns the settings screen's navigation requests into actions on the activity. Each request shows
 * a setting dialog, opens a screen through the root navigator with no arguments, runs a block
 * against the activity, or steps back.
 */
package ru.yandex.yandexbus.inhouse.account.settings

import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import ru.yandex.yandexbus.inhouse.account.SettingDialogFragmentBuilder
import ru.yandex.yandexbus.inhouse.account.settings.map.SettingEntry
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator
import ru.yandex.yandexbus.inhouse.service.auth.ActivityAuthHelper
import ru.yandex.yandexbus.inhouse.utils.Screen
import rx.functions.Action0

class SettingsNavigator(private val activity: FragmentActivity, private val rootNavigator: RootNavigator, private val activityAuthHelper: ActivityAuthHelper) : SettingsContract.Navigator {
    override fun openSettingEntry(setting: SettingEntry, onFinished: Action0) {
        val dialogFragment = SettingDialogFragmentBuilder.newInstance(0, setting)
        // A dismiss listener fires however the dialog closes, so onFinished runs on any dismissal
        // and not only after a choice is confirmed.
        dialogFragment.dismissListener = DialogInterface.OnDismissListener { dialog -> onFinished.call() }
        // The dialog is shown without a tag, so it cannot be looked up later by tag in the
        // fragment manager.
        dialogFragment.show(activity.getSupportFragmentManager(), null)
    }

    override fun openVehicleFilters() {
        navigateTo(Screen.SETTINGS_ROAD_EVENTS)
    }

    override fun openHelp() {
        navigateTo(Screen.SETTINGS_TRANSPORT_GROUPS)
    }

    override fun openMap() {
        rootNavigator.runWithActivity(SettingsNavigatorToHelp)
    }

    override fun openLicense() {
        navigateTo(Screen.SETTINGS_VEHICLE_FILTERS)
    }

    override fun openPartners() {
        navigateTo(Screen.SETTINGS_ADVERT)
    }

    override fun goBack() {
        navigateTo(Screen.REGIONS)
    }

    override fun openAdvertSettings() {
        navigateTo(Screen.ABOUT_SCREEN)
    }

    override fun openAboutScreen() {
        rootNavigator.goBack()
    }

    /**
     * Every screen-only route goes through here, and the null means the screen is opened without
     * arguments.
     */
    private fun navigateTo(screen: Screen) {
        rootNavigator.openScreenWithArgs(screen, null)
    }
}
