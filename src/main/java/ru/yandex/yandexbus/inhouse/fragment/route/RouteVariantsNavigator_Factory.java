/*
 * Builds a RouteVariantsNavigator from three upstream providers. Each get() fetches the activity,
 * root navigator and taxi manager again and passes them to the package-private constructor, so
 * every call yields a new navigator. The static create method simply wraps the constructor.
 */
package ru.yandex.yandexbus.inhouse.fragment.route;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiManager;

public final class RouteVariantsNavigator_Factory implements Factory<RouteVariantsNavigator> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<RootNavigator> rootNavigatorProvider;

  private final Provider<TaxiManager> taxiManagerProvider;

  public RouteVariantsNavigator_Factory(Provider<FragmentActivity> activityProvider, Provider<RootNavigator> rootNavigatorProvider, Provider<TaxiManager> taxiManagerProvider) {  
    // These asserts check the providers only when assertions are enabled. With them off, a null
    // provider is stored, and the failure shows up later as a NullPointerException inside get().
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert rootNavigatorProvider != null;
    this.rootNavigatorProvider = rootNavigatorProvider;
    assert taxiManagerProvider != null;
    this.taxiManagerProvider = taxiManagerProvider;
  }

  @Override
  public RouteVariantsNavigator get() {  
    // Provided values go straight to the constructor without a null check. Its @NonNull markers
    // are not enforced at runtime.
    return new RouteVariantsNavigator(this.activityProvider.get(), this.rootNavigatorProvider.get(), this.taxiManagerProvider.get());
  }

  public static Factory<RouteVariantsNavigator> create(Provider<FragmentActivity> activityProvider, Provider<RootNavigator> rootNavigatorProvider, Provider<TaxiManager> taxiManagerProvider) {  
    return new RouteVariantsNavigator_Factory(activityProvider, rootNavigatorProvider, taxiManagerProvider);
  }
}
