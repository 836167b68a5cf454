/*
 * Declares the single method that fills in the dependencies of a given AchievementDetailsFragment.
 */
package ru.yandex.yandexbus.inhouse.account.di;

import ru.yandex.yandexbus.inhouse.account.AchievementDetailsFragment;

public interface AchievementDetailsComponent {

    void inject(AchievementDetailsFragment achievementDetailsFragment);
}
