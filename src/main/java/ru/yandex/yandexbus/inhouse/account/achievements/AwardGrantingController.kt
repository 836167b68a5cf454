package ru.yandex.yandexbus.inhouse.account.achievements

import ru.yandex.yandexbus.inhouse.account.achievements.summary.AchievementsNavigator
import ru.yandex.yandexbus.inhouse.common.session.LongSessionInfoProvider
import ru.yandex.yandexbus.inhouse.service.award.AwardService

import rx.Subscription
import rx.subjects.PublishSubject
import rx.subscriptions.Subscriptions

/**
 * Holds the award service, session info source and navigator, and keeps one subscription each for
 * showing and receiving awards.
 */
class AwardGrantingController(val awardService: AwardService, val longSessionInfoProvider: LongSessionInfoProvider, internal val navigator: AchievementsNavigator) {
    /**
     * Hot subject: achievements pushed before anything subscribes are not replayed.
     */
    internal val achievementSubject = PublishSubject.create<Achievement>()
    /**
     * Both subscriptions start unsubscribed and are meant to be replaced.
     */
    var showingSubscription: Subscription = Subscriptions.unsubscribed()
    var receivingSubscription: Subscription = Subscriptions.unsubscribed()

    companion object {
        // The OUR_MAN award is never shown to the user
        @JvmStatic
        fun isNotOurMan(achievement: Achievement) = achievement != Achievement.OUR_MAN
    }
}
