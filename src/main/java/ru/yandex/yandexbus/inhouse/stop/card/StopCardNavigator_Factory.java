/*
 * Creates a StopCardNavigator from five providers: the hosting FragmentActivity, location service,
 * taxi manager, region settings and root navigator. Each get() calls every provider once and
 * constructs a new navigator, so whether instances are shared is decided by the providers.
 */
package ru.yandex.yandexbus.inhouse.stop.card;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.service.settings.RegionSettings;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiManager;

public final class StopCardNavigator_Factory implements Factory<StopCardNavigator> {
  private final Provider<FragmentActivity> activityProvider;
  private final Provider<LocationService> locationServiceProvider;
  private final Provider<TaxiManager> taxiManagerProvider;
  private final Provider<RegionSettings> regionSettingsProvider;
  private final Provider<RootNavigator> rootNavigatorProvider;

  public StopCardNavigator_Factory(Provider<FragmentActivity> activityProvider, Provider<LocationService> locationServiceProvider, Provider<TaxiManager> taxiManagerProvider, Provider<RegionSettings> regionSettingsProvider, Provider<RootNavigator> rootNavigatorProvider) {  
    // Each null check is an assert, so it runs only when JVM assertions are enabled; otherwise a
    // null provider shows up later as a NullPointerException in get().
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert locationServiceProvider != null;
    this.locationServiceProvider = locationServiceProvider;
    assert taxiManagerProvider != null;
    this.taxiManagerProvider = taxiManagerProvider;
    assert regionSettingsProvider != null;
    this.regionSettingsProvider = regionSettingsProvider;
    assert rootNavigatorProvider != null;
    this.rootNavigatorProvider = rootNavigatorProvider;
  }

  @Override
  public StopCardNavigator get() {  
    // The navigator constructor takes region settings before the taxi manager. That is the reverse
    // of the order used by this class's constructor and create(), so match arguments by type, not
    // by position, when editing.
    return new StopCardNavigator(activityProvider.get(), locationServiceProvider.get(), regionSettingsProvider.get(), taxiManagerProvider.get(), rootNavigatorProvider.get());
  }

  /**
   * Static entry point that does the same as calling the constructor.
   */
  public static Factory<StopCardNavigator> create(Provider<FragmentActivity> activityProvider, Provider<LocationService> locationServiceProvider, Provider<TaxiManager> taxiManagerProvider, Provider<RegionSettings> regionSettingsProvider, Provider<RootNavigator> rootNavigatorProvider) {  
    return new StopCardNavigator_Factory(activityProvider, locationServiceProvider, taxiManagerProvider, regionSettingsProvider, rootNavigatorProvider);
  }
}
