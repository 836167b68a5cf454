/*
 * Builds a FavoriteStopsNavigator from three providers: activity, root navigator and auth service.
 * Each get() reads all three providers and constructs a new navigator, so no instance is shared
 * between calls. create is a static shortcut for the constructor.
 */
package ru.yandex.yandexbus.inhouse.favorites.stops;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.service.auth.AuthService;

public final class FavoriteStopsNavigator_Factory implements Factory<FavoriteStopsNavigator> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<RootNavigator> rootNavigatorProvider;

  private final Provider<AuthService> authServiceProvider;

  @Override
  public FavoriteStopsNavigator get() {
    return createNavigator();
  }
  public FavoriteStopsNavigator_Factory(Provider<FragmentActivity> activityProvider,
      Provider<RootNavigator> rootNavigatorProvider, Provider<AuthService> authServiceProvider) {
      assert activityProvider != null;
    this.activityProvider = activityProvider;
      assert rootNavigatorProvider != null;
    this.rootNavigatorProvider = rootNavigatorProvider;
      assert authServiceProvider != null;
    this.authServiceProvider = authServiceProvider;
  }

  /**
   * Arguments are in the order the navigator's constructor expects. Two calls return two distinct
   * navigators, even if the providers return the same dependencies.
   */
  public FavoriteStopsNavigator createNavigator() {
    return new FavoriteStopsNavigator(activityProvider.get(), rootNavigatorProvider.get(), authServiceProvider.get());
  }

  /**
   * Static shortcut for the constructor; it takes the same three providers.
   */
  public static Factory<FavoriteStopsNavigator> create(Provider<FragmentActivity> activityProvider,
      Provider<RootNavigator> rootNavigatorProvider, Provider<AuthService> authServiceProvider) {
    return new FavoriteStopsNavigator_Factory(activityProvider, rootNavigatorProvider, authServiceProvider);
  }
}
