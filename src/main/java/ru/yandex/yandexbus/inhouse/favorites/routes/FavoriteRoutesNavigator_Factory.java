/*
 * Builds a new FavoriteRoutesNavigator on every get call, reading the activity, root navigator,
 * auth service and visible region from their providers at that moment. The constructor only stores
 * the four providers and checks them for null when assertions are enabled. create is a static
 * alternative to the constructor.
 */
package ru.yandex.yandexbus.inhouse.favorites.routes;

import androidx.fragment.app.FragmentActivity;

import com.yandex.mapkit.map.VisibleRegion;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.service.auth.AuthService;

public final class FavoriteRoutesNavigator_Factory implements Factory<FavoriteRoutesNavigator> {

  private final Provider<FragmentActivity> activityProvider;

  private final Provider<RootNavigator> rootNavigatorProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<VisibleRegion> visibleRegionProvider;

  public FavoriteRoutesNavigator_Factory(
      Provider<FragmentActivity> activityProvider,
      Provider<RootNavigator> rootNavigatorProvider,
      Provider<AuthService> authServiceProvider,
      Provider<VisibleRegion> visibleRegionProvider) {
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert rootNavigatorProvider != null;
    this.rootNavigatorProvider = rootNavigatorProvider;
    assert authServiceProvider != null;
    this.authServiceProvider = authServiceProvider;
    assert visibleRegionProvider != null;
    this.visibleRegionProvider = visibleRegionProvider;
  }

  @Override
  public FavoriteRoutesNavigator get() {
    // The arguments follow the navigator constructor's order (activity, root navigator, auth
    // service, visible region); the providers are read here and not when the factory is created,
    // so each navigator gets whatever they supply at call time.
    return new FavoriteRoutesNavigator(
        activityProvider.get(),
        rootNavigatorProvider.get(),
        authServiceProvider.get(),
        visibleRegionProvider.get());
  }

  public static Factory<FavoriteRoutesNavigator> create(
      Provider<FragmentActivity> activityProvider,
      Provider<RootNavigator> rootNavigatorProvider,
      Provider<AuthService> authServiceProvider,
      Provider<VisibleRegion> visibleRegionProvider) {
    return new FavoriteRoutesNavigator_Factory(
        activityProvider, rootNavigatorProvider, authServiceProvider, visibleRegionProvider);
  }
}
