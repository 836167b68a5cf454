/*
 * Implements Dagger's Factory for Achievement by returning the Achievement stored in
 * AchievementDetailsModule. Every get call therefore yields the same object that was passed to the
 * module's constructor.
 */
package ru.yandex.yandexbus.inhouse.account.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.account.achievements.Achievement;

public final class AchievementDetailsModule_ProvideAchievementFactory implements Factory<Achievement> {
  private final AchievementDetailsModule module;

  public AchievementDetailsModule_ProvideAchievementFactory(AchievementDetailsModule module) {
    // The module is checked for null only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public Achievement get() {
    // A null Achievement in the module makes this call throw a NullPointerException with the given
    // message.
    return Preconditions.checkNotNull(
        module.provideAchievement(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Achievement> create(AchievementDetailsModule module) {
    return new AchievementDetailsModule_ProvideAchievementFactory(module);
  }
}
