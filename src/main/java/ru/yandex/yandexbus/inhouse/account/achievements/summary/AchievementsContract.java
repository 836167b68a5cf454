/*
 * MVP contract for the achievement-list screen. The Presenter loads achievements and reacts to a
 * tapped AchievementsModel, the View receives the whole collection at once, and the Navigator goes
 * back or opens one model's details as a Completable.
 */
package ru.yandex.yandexbus.inhouse.account.achievements.summary;

import java.util.Collection;

import ru.yandex.yandexbus.inhouse.account.achievements.AchievementsModel;
import ru.yandex.yandexbus.inhouse.mvp.BasePresenter;

import rx.Completable;

public interface AchievementsContract {

    interface View {
        void showAchievements(Collection<AchievementsModel> items);
    }

    interface Navigator {
        void goBack();
        Completable openAchievementDetails(AchievementsModel model);
    }

    interface Presenter extends BasePresenter<View> {
        void loadAchievements();
        void onAchievementClicked(AchievementsModel model);
    }
}
