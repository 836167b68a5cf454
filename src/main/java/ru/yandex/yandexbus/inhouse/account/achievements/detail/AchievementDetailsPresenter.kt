/*
 * Drives the achievement details dialog. While a view is attached, it redraws the achievement
 * whenever the user's authorized state changes. On confirm it closes the dialog, then either
 * shares the achievement for a signed-in user or starts login and reports the outcome to
 * analytics. Cancel only closes the dialog.
 */
package ru.yandex.yandexbus.inhouse.account.achievements.detail

import ru.yandex.yandexbus.inhouse.account.achievements.Achievement
import ru.yandex.yandexbus.inhouse.mvp.AbsBasePresenter
import ru.yandex.yandexbus.inhouse.service.auth.User
import ru.yandex.yandexbus.inhouse.service.auth.UserManager
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics
import ru.yandex.yandexbus.inhouse.utils.analytics.M

import rx.functions.Action0
import rx.functions.Action1

class AchievementDetailsPresenter(
        private val achievement: Achievement,
        private val navigator: AchievementDetailsContract.Navigator,
        private val userManager: UserManager
) : AbsBasePresenter<AchievementDetailsContract.View>(), AchievementDetailsContract.Presenter {

    override fun attachView(view: AchievementDetailsContract.View) {
        super.attachView(view)

        // distinctUntilChanged skips repeated states, so two Authorized users in a row cause only
        // one redraw; addSubscription registers the stream with the base presenter.
        addSubscription(userManager.users()
                .map { it is User.Authorized }
                .distinctUntilChanged()
                .subscribe { isAuthorized ->
                    view.showAchievement(achievement, isAuthorized)
                })
    }

    override fun onConfirmClicked() {
        // The dialog is dismissed before the user check, so sharing or login continues after it is
        // gone; these later subscriptions are not passed to addSubscription.
        navigator.goBack()

        // first() takes only the current user, and toSingle turns it into a single value.
        userManager.users()
                .first()
                .toSingle()
                .map { it is User.Authorized }
                .subscribe { isAuthorized ->
                    if (isAuthorized) {
                        // Completion and error of the share are both ignored here.
                        navigator.shareAchievement(achievement).subscribe(Action0 {}, Action1 {})
                    } else {
                        // doOnSubscribe records that the auth screen was shown as soon as login
                        // starts.
                        navigator.requireAuthorizedUser()
                                .doOnSubscribe(Action0 { M.showAuth(GenaAppAnalytics.AuthShowSource.OUR_MAN) })
                                .subscribe(Action1<User.Authorized> {
                                            // On success the login is recorded with the user's id,
                                            // followed by reportLoggedIn; an error is recorded as
                                            // the auth screen being closed.
                                            M.loginAuth(GenaAppAnalytics.AuthLoginSource.OUR_MAN, it.id)
                                            M.reportLoggedIn()
                                        },
                                        Action1 { M.closeAuth(GenaAppAnalytics.AuthCloseSource.OUR_MAN) }
                                )
                    }
                }
    }

    override fun onCancelClicked() {
        navigator.goBack()
    }
}
