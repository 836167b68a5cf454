package ru.yandex.yandexbus.inhouse.ui.main.drawer

import androidx.fragment.app.FragmentActivity
import ru.yandex.yandexbus.inhouse.account.achievements.summary.AchievementsNavigator
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator
import ru.yandex.yandexbus.inhouse.service.auth.ActivityAuthHelper
import ru.yandex.yandexbus.inhouse.service.location.LocationService
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService
import rx.Completable
import rx.Subscription
import rx.subjects.PublishSubject

/**
 * The activity, settingsService and locationService properties are internal rather than private
 * because the closure classes in this package read them.
 */
class DrawerNavigator(internal val rootNavigator: RootNavigator,
                      internal val achievementsNavigator: AchievementsNavigator,
                      internal val activity: FragmentActivity,
                      internal val settingsService: SettingsService,
                      internal val locationService: LocationService,
                      private val activityAuthHelper: ActivityAuthHelper) {

    fun toBetaTest() {
        rootNavigator.runWithActivity(DrawerNavigatorToBetaTestClosure)
    }

    fun toFeedback() {
        rootNavigator.runWithActivity(DrawerNavigatorToFeedbackClosure(this))
    }

    fun toReportError() {
        rootNavigator.runWithActivity(DrawerNavigatorToReportErrorClosure(this))
    }

    /**
     * The login screen's outcome reaches the app through the user manager; here it is only
     * waited for, and a failure is logged.
     */
    fun toLoginScreen() {
        activityAuthHelper.login(activity)
                .subscribe(DrawerNavigatorToLoginScreenClosure, DrawerNavigatorSamRxFunctionsAction1Closure0(DrawerNavigatorToLoginScreenClosure2))
    }

    /**
     * Completes when the user confirms the logout and fails with AbortException when the user
     * declines; the dialog shows on subscription.
     */
    fun showLogoutConfirmationDialog(): Completable {
        val subject = PublishSubject.create<Unit>()
        return Completable.fromObservable(subject)
                .doOnSubscribe(DrawerNavigatorShowLogoutConfirmationDialogClosure<Subscription>(this, subject))
    }
}
