/*
 * Passes awards granted by the award service into a PublishSubject. While navigation is started,
 * each pending award goes to the achievements navigator as an AchievementsModel built with true.
 * The feed and the consumer are started and stopped apart: subscribeToAwards and
 * unsubscribeFromAwards control the feed, and startAchievementNavigation and
 * stopAchievementNavigation control the consumer.
 */
package ru.yandex.yandexbus.inhouse.activity.helper.award;

import ru.yandex.yandexbus.inhouse.account.achievements.Achievement;
import ru.yandex.yandexbus.inhouse.account.achievements.AchievementsModel;
import ru.yandex.yandexbus.inhouse.account.achievements.summary.AchievementsNavigator;
import ru.yandex.yandexbus.inhouse.service.award.AwardService;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;
import rx.subscriptions.Subscriptions;

public class AwardGrantingController {

    private final AwardService awardService;
    final AchievementsNavigator achievementsNavigator;
    /**
     * A PublishSubject delivers only to subscribers present when an item arrives, so awards fed in
     * while navigation is stopped are not replayed later.
     */
    final PublishSubject<Achievement> pendingAwards = PublishSubject.create();
    private Subscription awardSubscription = Subscriptions.b();
    private Subscription navigationSubscription = Subscriptions.b();

    public AwardGrantingController(AwardService awardService, AchievementsNavigator navigator) {
        this.awardService = awardService;
        this.achievementsNavigator = navigator;
    }

    public void startAchievementNavigation() {
        navigationSubscription = pendingAwards.r()
                .a(pendingAward -> achievementsNavigator.openAchievement(new AchievementsModel(pendingAward, true)).d())
                .x();
    }

    public void stopAchievementNavigation() {
        navigationSubscription.unsubscribe();
    }

    public void subscribeToAwards() {
        awardSubscription = awardService.grantedAwards()
                .a(AndroidSchedulers.mainThread())
                .c(pendingAwards::onNext);
    }

    public void unsubscribeFromAwards() {
        awardSubscription.unsubscribe();
    }

    /**
     * True while the award feed's subscription is still active, for example after
     * subscribeToAwards and before unsubscribeFromAwards.
     */
    public boolean isAwardSubscribed() {
        return !awardSubscription.isUnsubscribed();
    }
}
