/*
 * Declares the dependency-injection contract for the achievement details dialog. A Module holds
 * the dialog fragment and the achievement it is built for, and a Component created from that
 * module injects an AchievementDetailsFragment. The factories in this package read the module's
 * fields and call its static provideNavigator.
 */
package ru.yandex.yandexbus.inhouse.account.di;

import androidx.fragment.app.DialogFragment;

import ru.yandex.yandexbus.inhouse.account.AchievementDetailsFragment;
import ru.yandex.yandexbus.inhouse.account.achievements.Achievement;
import ru.yandex.yandexbus.inhouse.account.achievements.detail.AchievementDetailsContract;
import ru.yandex.yandexbus.inhouse.account.achievements.detail.AchievementDetailsNavigator;

public interface AchievementDetailsInjector {

    Component createComponent(Module module);

    class Module {

        final DialogFragment dialogFragment;

        final Achievement achievement;

        public Module(DialogFragment dialogFragment, Achievement achievement) {
            this.dialogFragment = dialogFragment;
            this.achievement = achievement;
        }

        /**
         * Binds the concrete navigator to the contract interface by returning it unchanged.
         */
        public static AchievementDetailsContract.Navigator provideNavigator(AchievementDetailsNavigator navigator) {
            return navigator;
        }

    }

    interface Component {

        void inject(AchievementDetailsFragment fragment);

    }

}
