/*
 * Dagger factory that builds AchievementsNavigator from a FragmentActivity and a
 * RequestDispatcher, pulling both from their providers each time get is called.
 */
package ru.yandex.yandexbus.inhouse.account.achievements.summary;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.system.RequestDispatcher;

public final class AchievementsNavigator_Factory implements Factory<AchievementsNavigator> {
  private final Provider<FragmentActivity> activityProvider;
  private final Provider<RequestDispatcher> dispatcherProvider;

  /**
   * Instances come only from create, which stores the providers without calling them, so the
   * dependencies are resolved lazily inside get.
   */
  private AchievementsNavigator_Factory(Provider<FragmentActivity> activityProvider,
      Provider<RequestDispatcher> dispatcherProvider) {
    this.activityProvider = activityProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public final AchievementsNavigator get() {
    // Nothing is cached. Each call queries both providers and constructs a new navigator, so any
    // sharing of instances depends on the providers themselves.
    return new AchievementsNavigator(activityProvider.get(), dispatcherProvider.get());
  }

  public static AchievementsNavigator_Factory create(Provider<FragmentActivity> activityProvider,
      Provider<RequestDispatcher> dispatcherProvider) {
    return new AchievementsNavigator_Factory(activityProvider, dispatcherProvider);
  }
}
