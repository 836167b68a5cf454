/*
 * MVP contract for the achievement-details screen. The View shows one achievement and whether it
 * is obtained, the Presenter reacts to the confirm and cancel buttons, and the Navigator goes
 * back, yields an authorized user as a Single and shares an achievement as a Completable.
 */
package ru.yandex.yandexbus.inhouse.account.achievements.detail;

import ru.yandex.yandexbus.inhouse.account.achievements.Achievement;
import ru.yandex.yandexbus.inhouse.mvp.BasePresenter;
import ru.yandex.yandexbus.inhouse.service.auth.User;

import rx.Completable;
import rx.Single;

public interface AchievementDetailsContract {
    interface View {
        void showAchievement(Achievement achievement, boolean isObtained);
    }

    interface Presenter extends BasePresenter<View> {
        void onConfirmClicked();
        void onCancelClicked();
    }

    interface Navigator {
        void goBack();
        Single<User.Authorized> requireAuthorizedUser();
        Completable shareAchievement(Achievement achievement);
    }
}
