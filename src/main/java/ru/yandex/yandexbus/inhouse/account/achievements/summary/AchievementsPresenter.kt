/*
 * Connects the achievements summary view to the award stream and to navigation. Once a view is
 * attached, each award list emitted is delivered to it on the main thread. Clicks from the view
 * are turned into navigator calls.
 */
package ru.yandex.yandexbus.inhouse.account.achievements.summary

import ru.yandex.yandexbus.inhouse.account.achievements.AchievementsModel
import ru.yandex.yandexbus.inhouse.mvp.AbsBasePresenter
import ru.yandex.yandexbus.inhouse.service.award.AwardService
import rx.android.schedulers.AndroidSchedulers

internal class AchievementsPresenter(
    private val awardService: AwardService,
    private val navigator: AchievementsContract.Navigator
) : AbsBasePresenter<AchievementsContract.View>(), AchievementsContract.Presenter {

    override fun attachView(view: AchievementsContract.View) {
        super.attachView(view)
        // The subscription is handed to addSubscription rather than kept here. observeOn moves
        // delivery to the main thread because showAchievements updates widgets.
        addSubscription(awardService.awards
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { view.showAchievements(it) })
    }

    /**
     * Only navigates back. The summary view calls it from the toolbar navigation button.
     */
    override fun loadAchievements() {
        navigator.goBack()
    }

    override fun onAchievementClicked(model: AchievementsModel) {
        // Clicks on achievements not yet obtained are ignored, so details open only for obtained
        // ones.
        if (model.isObtained) {
            navigator.openAchievementDetails(model).subscribe()
        }
    }
}
