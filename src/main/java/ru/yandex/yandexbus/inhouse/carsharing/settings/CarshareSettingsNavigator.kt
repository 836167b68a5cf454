/*
 * Implements the carshare settings navigation contract by handing each action to an injected
 * collaborator: going back to the root navigator, URLs to an intent helper with the activity, and
 * login to the auth helper.
 */
package ru.yandex.yandexbus.inhouse.carsharing.settings

import android.net.Uri

import androidx.fragment.app.FragmentActivity

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator
import ru.yandex.yandexbus.inhouse.service.auth.ActivityAuthHelper
import ru.yandex.yandexbus.inhouse.service.auth.User
import ru.yandex.yandexbus.inhouse.utils.util.IntentUtils

import rx.Single

class CarshareSettingsNavigator(
    private val rootNavigator: RootNavigator,
    private val activity: FragmentActivity,
    private val activityAuthHelper: ActivityAuthHelper
) : CarshareSettingsContract.Navigator {
    override fun goBack() {
        rootNavigator.goBack()
    }

    override fun openUrl(url: String) {
        IntentUtils.openUri(activity, Uri.parse(url))
    }

    /**
     * The login Single is passed through unchanged, so the caller handles its result and any
     * error.
     */
    override fun requireAuthorization(): Single<User.Authorized> = activityAuthHelper.login(activity)
}
