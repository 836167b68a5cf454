/*
 * Declares how the achievements summary screen gets its component, with a module that exposes the
 * concrete presenter and navigator as their contract interfaces.
 */
package ru.yandex.yandexbus.inhouse.account;

import ru.yandex.yandexbus.inhouse.account.achievements.summary.AchievementsContract;
import ru.yandex.yandexbus.inhouse.account.achievements.summary.AchievementsNavigator;
import ru.yandex.yandexbus.inhouse.account.achievements.summary.AchievementsPresenter;

public interface AchievementsSummaryInjector {

    Component achievementsSummaryComponent();

    class Module {

        /**
         * Returns its argument unchanged; only the declared type narrows to the contract.
         */
        static AchievementsContract.Presenter providePresenter(AchievementsPresenter presenter) {
            return presenter;
        }

        static AchievementsContract.Navigator provideNavigator(AchievementsNavigator navigator) {
            return navigator;
        }
    }

    interface Component {

        void inject(AchievementsSummaryFragment fragment);
    }
}
