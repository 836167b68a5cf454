/*
 * Routes navigation requests from the achievements summary screen. Going back is delegated to the
 * activity's back handling. Achievement details open as a fragment shown with no tag through the
 * activity's support fragment manager.
 */
package ru.yandex.yandexbus.inhouse.account.achievements.summary

import androidx.fragment.app.FragmentActivity
import ru.yandex.yandexbus.inhouse.account.AchievementDetailsFragment
import ru.yandex.yandexbus.inhouse.account.achievements.AchievementsModel
import ru.yandex.yandexbus.inhouse.service.system.RequestDispatcher
import rx.Completable

class AchievementsNavigator(
    private val activity: FragmentActivity,
    private val requestDispatcher: RequestDispatcher
) : AchievementsContract.Navigator {

    override fun goBack() {
        activity.onBackPressed()
    }

    /**
     * The dispatcher hands a request code to the block, which passes it to the details fragment.
     * The returned Completable ends when the dispatcher's Single succeeds or fails, and drops its
     * value.
     */
    override fun openAchievementDetails(achievementModel: AchievementsModel): Completable {
        return Completable.fromSingle(requestDispatcher.requestResult { code ->
            AchievementDetailsFragment.newInstance(achievementModel.achievement, code)
                .show(activity.supportFragmentManager, null)
        })
    }
}
