/*
 * Dagger factory that hands out the achievement stored in an AchievementDetailsInjector.Module.
 * get() delegates to the static provideAchievement, using the module captured at construction.
 */
package ru.yandex.yandexbus.inhouse.account.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.account.achievements.Achievement;

public final class AchievementDetailsInjector_Module_ProvideAchievementFactory implements Factory {
    private AchievementDetailsInjector.Module module;

    public AchievementDetailsInjector_Module_ProvideAchievementFactory(AchievementDetailsInjector.Module module) {
        this.module = module;
    }

    public static Achievement provideAchievement(AchievementDetailsInjector.Module module) {
        // Throws NullPointerException with this message when the module was built with a null
        // achievement, instead of returning null.
        return Preconditions.checkNotNull(module.achievement, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final Object get() {
        return provideAchievement(this.module);
    }
}
