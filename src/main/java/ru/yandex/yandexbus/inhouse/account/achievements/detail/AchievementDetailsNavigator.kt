/*
 * Carries out navigation for the achievement details dialog. Login goes through activityAuthHelper
 * using the dialog's host activity, sharing is delegated to a ShareManager, and going back
 * dismisses the dialog.
 */
package ru.yandex.yandexbus.inhouse.account.achievements.detail

import androidx.fragment.app.DialogFragment

import ru.yandex.yandexbus.inhouse.account.achievements.Achievement
import ru.yandex.yandexbus.inhouse.account.achievements.ShareManager
import ru.yandex.yandexbus.inhouse.service.auth.ActivityAuthHelper
import ru.yandex.yandexbus.inhouse.service.auth.User

import rx.Completable
import rx.Single

class AchievementDetailsNavigator(private val dialogFragment: DialogFragment,
                                  private val activityAuthHelper: ActivityAuthHelper) : AchievementDetailsContract.Navigator {

    /**
     * This is created together with the navigator, so dialogFragment.context is read once at
     * construction, not on each share.
     */
    private val shareManager = ShareManager(dialogFragment.context)

    override fun requireAuthorizedUser(): Single<User.Authorized> {
        // requireActivity throws if the dialog is not attached to an activity when login is
        // requested.
        val activity = dialogFragment.requireActivity()
        return activityAuthHelper.login(activity)
    }

    override fun shareAchievement(achievement: Achievement): Completable {
        return shareManager.shareAchievement(achievement)
    }

    override fun goBack() {
        dialogFragment.dismiss()
    }

}
