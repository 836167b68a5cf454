/*
 * Implements Dagger's Factory for AchievementDetailsContract.Navigator. Each get call asks the
 * Provider for an AchievementDetailsNavigator and passes it through
 * AchievementDetailsModule.bindNavigator, which returns that same instance as the contract type.
 * Any sharing of navigators across calls comes from the Provider, since this class stores only the
 * module and the Provider.
 */
package ru.yandex.yandexbus.inhouse.account.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.account.achievements.detail.AchievementDetailsContract;
import ru.yandex.yandexbus.inhouse.account.achievements.detail.AchievementDetailsNavigator;

public final class AchievementDetailsModule_ProvideNavigatorFactory implements Factory<AchievementDetailsContract.Navigator> {
  private final AchievementDetailsModule module;

  /**
   * This is the source of the concrete navigator, asked once for every get call.
   */
  private final Provider<AchievementDetailsNavigator> providerProvider;

  public AchievementDetailsModule_ProvideNavigatorFactory(
      AchievementDetailsModule module, Provider<AchievementDetailsNavigator> providerProvider) {
    // These asserts catch null arguments only when assertions are enabled; otherwise the failure
    // appears in get.
    assert module != null;
    this.module = module;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
  }

  @Override
  public AchievementDetailsContract.Navigator get() {
    // A null from bindNavigator becomes a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.bindNavigator(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This creates the factory exactly as the constructor does, returning the Factory interface
   * type.
   */
  public static Factory<AchievementDetailsContract.Navigator> create(
      AchievementDetailsModule module, Provider<AchievementDetailsNavigator> providerProvider) {
    return new AchievementDetailsModule_ProvideNavigatorFactory(module, providerProvider);
  }
}
