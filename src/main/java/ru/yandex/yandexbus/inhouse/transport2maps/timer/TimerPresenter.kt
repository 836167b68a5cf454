/*
 * Drives the timer screen: on attach it wires the four view click streams to actions, shows the
 * days-left state and logs an appearance event. Every action except dismiss logs a countdown event
 * with the Maps-availability flag before it navigates. Every action except remindLater closes the
 * screen first. The remind action either sends the user to the system notification settings or
 * shows the reminder dialog.
 */
package ru.yandex.yandexbus.inhouse.transport2maps.timer

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import ru.yandex.yandexbus.inhouse.mvp.AbsBasePresenter
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics.WelcomeCountdownAction
import ru.yandex.yandexbus.inhouse.utils.analytics.welcomeCountdown

class TimerPresenter(
    private val navigator: TimerNavigator,
    private val daysLeft: Int,
    private val analytics: TimerAnalytics
) : AbsBasePresenter<TimerContract.View>(), TimerContract.Presenter {

    override fun attachView(view: TimerContract.View) {
        super.attachView(view)

        // As wired here, back opens Maps, follow only closes, close leads to the survey, and
        // remind runs remindLater.
        addSubscription(
                view.backClicks().subscribe { openMaps() },
                view.followClicks().subscribe { dismiss() },
                view.closeClicks().subscribe { sendFeedback() },
                view.remindClicks().subscribe { remindLater() }
        )

        view.showState(
                TimerContract.State(
                        daysLeft
                )
        )

        welcomeCountdown(WelcomeCountdownAction.APPEAR, analytics.isNavigatorAvailable())
    }

    private fun openMaps() {
        welcomeCountdown(WelcomeCountdownAction.GOTOMAPS, analytics.isNavigatorAvailable())
        navigator.close()
        navigator.openMaps()
    }

    private fun dismiss() {
        navigator.close()
    }

    private fun sendFeedback() {
        welcomeCountdown(WelcomeCountdownAction.FEEDBACK, analytics.isNavigatorAvailable())
        navigator.close()
        navigator.openSurvey()
    }

    private fun remindLater() {
        welcomeCountdown(WelcomeCountdownAction.LATER, analytics.isNavigatorAvailable())
        val rootNavigator = navigator.rootNavigator
        val activity: Activity = rootNavigator.activity
        // With notifications turned off, send the user to the system notification settings instead
        val settingsOpened = if (!ReminderReceiver.areRemindersEnabled(activity)) {
            val intent = Intent()
            when {
                // Branches by API level. On 26 and later the package goes under the platform extra
                // key. On 21 to 25 the older app_package and app_uid extras are used. Earlier
                // versions fall back to the app details page. For example, SDK 23 takes the middle
                // branch.
                Build.VERSION.SDK_INT >= 26 -> {
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    intent.putExtra("android.provider.extra.APP_PACKAGE", activity.packageName)
                }
                Build.VERSION.SDK_INT >= 21 -> {
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    intent.putExtra("app_package", activity.packageName)
                    intent.putExtra("app_uid", activity.applicationInfo.uid)
                }
                else -> {
                    intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    intent.data = Uri.parse("package:" + activity.packageName)
                }
            }
            activity.startActivity(intent)
            true
        } else {
            false
        }
        // The dialog is shown only when settings were not opened. The tag lookup keeps a second
        // tap from adding a duplicate while one is already showing.
        if (!settingsOpened) {
            rootNavigator.activity.supportFragmentManager
                    .takeIf { it.findFragmentByTag("reminder") == null }
                    ?.let { ReminderDialog().show(it, "reminder") }
        }
    }
}
