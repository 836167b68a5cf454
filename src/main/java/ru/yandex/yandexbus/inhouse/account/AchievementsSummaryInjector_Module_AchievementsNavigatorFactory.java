/*
 * Implements Factory for the summary screen's navigator: each get pulls an AchievementsNavigator
 * from the provider and passes it through the module's binding as AchievementsContract.Navigator.
 */
package ru.yandex.yandexbus.inhouse.account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.account.achievements.summary.AchievementsContract;
import ru.yandex.yandexbus.inhouse.account.achievements.summary.AchievementsNavigator;

public final class AchievementsSummaryInjector_Module_AchievementsNavigatorFactory implements Factory<AchievementsContract.Navigator> {
  private Provider<AchievementsNavigator> navigatorProvider;

  public AchievementsSummaryInjector_Module_AchievementsNavigatorFactory(Provider<AchievementsNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static AchievementsContract.Navigator provideNavigator(AchievementsNavigator navigator) {
    // checkNotNull throws NullPointerException with this message if the module returns null, so
    // callers never receive a null navigator.
    return Preconditions.checkNotNull(AchievementsSummaryInjector.Module.provideNavigator(navigator), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public final AchievementsContract.Navigator get() {
    // Calls the provider every time, so whether instances repeat depends on how that provider is
    // scoped.
    return provideNavigator(this.navigatorProvider.get());
  }
}
