/*
 * Implements Dagger's Factory for AchievementsContract.Presenter. Each get call takes an
 * AchievementsPresenter from the held Provider and passes it through
 * AccountModule.bindAchievementsPresenter. Instance reuse therefore depends entirely on the
 * Provider supplied at construction.
 */
package ru.yandex.yandexbus.inhouse.account.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.account.achievements.summary.AchievementsContract;
import ru.yandex.yandexbus.inhouse.account.achievements.summary.AchievementsPresenter;

public final class AccountModule_AchievementsPresenterFactory implements Factory<AchievementsContract.Presenter> {
  private final AccountModule module;

  /**
   * Each get call asks this Provider for a presenter; this class caches nothing.
   */
  private final Provider<AchievementsPresenter> providerProvider;

  public AccountModule_AchievementsPresenterFactory(
      AccountModule module, Provider<AchievementsPresenter> providerProvider) {
    // The null checks are asserts, so they are skipped unless assertions are enabled.
    assert module != null;
    this.module = module;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
  }

  @Override
  public AchievementsContract.Presenter get() {
    // checkNotNull throws a NullPointerException with this message if the bind method yields null.
    return Preconditions.checkNotNull(
        module.bindAchievementsPresenter(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This has the same effect as the constructor but returns the Factory interface type.
   */
  public static Factory<AchievementsContract.Presenter> create(
      AccountModule module, Provider<AchievementsPresenter> providerProvider) {
    return new AccountModule_AchievementsPresenterFactory(module, providerProvider);
  }
}
