/*
 * Implements Dagger's Factory for AchievementsContract.Navigator. Each get call asks the held
 * Provider for an AchievementsNavigator and routes it through
 * AccountModule.bindAchievementsNavigator. Whether repeated calls share one instance therefore
 * depends only on that Provider.
 */
package ru.yandex.yandexbus.inhouse.account.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.account.achievements.summary.AchievementsContract;
import ru.yandex.yandexbus.inhouse.account.achievements.summary.AchievementsNavigator;

public final class AccountModule_AchievementsNavigatorFactory implements Factory<AchievementsContract.Navigator> {
  private final AccountModule module;

  /**
   * This is the source of the concrete navigator. It is consulted again on every get call.
   */
  private final Provider<AchievementsNavigator> providerProvider;

  public AccountModule_AchievementsNavigatorFactory(
      AccountModule module, Provider<AchievementsNavigator> providerProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null module fails
    // later, in get.
    assert module != null;
    this.module = module;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
  }

  @Override
  public AchievementsContract.Navigator get() {
    // A null returned by the bind method raises a NullPointerException carrying the message below,
    // instead of being handed to the caller.
    return Preconditions.checkNotNull(
        module.bindAchievementsNavigator(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This is a static route to the constructor that returns only the Factory interface type.
   */
  public static Factory<AchievementsContract.Navigator> create(
      AccountModule module, Provider<AchievementsNavigator> providerProvider) {
    return new AccountModule_AchievementsNavigatorFactory(module, providerProvider);
  }
}
