/*
 * Builds PromoRepo instances from one Provider per constructor dependency. Each call to get()
 * reads every provider again and constructs a new repo. That new repo opens its own Volley queue
 * and its own auth-state subscription.
 */
package ru.yandex.yandexbus.inhouse.account.promo;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.auth.AuthService;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.service.location.country.CountryProvider;
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiManager;
import ru.yandex.yandexbus.inhouse.utils.util.SettingsManager;

public final class PromoRepo_Factory implements Factory<PromoRepo> {
  private final Provider<AuthService> authServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<TaxiManager> taxiManagerProvider;

  private final Provider<LocationService> locationServiceProvider;

  private final Provider<CountryProvider> countryProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  /**
   * Parameters come in the same order as the PromoRepo constructor. The null checks are assert
   * statements, so they only run when the JVM has assertions enabled.
   */
  public PromoRepo_Factory(
      Provider<AuthService> authServiceProvider,
      Provider<Context> contextProvider,
      Provider<TaxiManager> taxiManagerProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<CountryProvider> countryProvider,
      Provider<SettingsManager> settingsManagerProvider) {  assert authServiceProvider != null;
    this.authServiceProvider = authServiceProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert taxiManagerProvider != null;
    this.taxiManagerProvider = taxiManagerProvider;
    assert locationServiceProvider != null;
    this.locationServiceProvider = locationServiceProvider;
    assert countryProvider != null;
    this.countryProvider = countryProvider;
    assert settingsManagerProvider != null;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  /**
   * Returns a new instance on each call. Any reuse of one PromoRepo must come from the scoping of
   * whoever calls this factory.
   */
  @Override
  public PromoRepo get() {  return new PromoRepo(
        authServiceProvider.get(),
        contextProvider.get(),
        taxiManagerProvider.get(),
        locationServiceProvider.get(),
        countryProvider.get(),
        settingsManagerProvider.get());
  }

  /**
   * Static shorthand that only forwards to the constructor.
   */
  public static Factory<PromoRepo> create(
      Provider<AuthService> authServiceProvider,
      Provider<Context> contextProvider,
      Provider<TaxiManager> taxiManagerProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<CountryProvider> countryProvider,
      Provider<SettingsManager> settingsManagerProvider) {  return new PromoRepo_Factory(
        authServiceProvider, contextProvider, taxiManagerProvider, locationServiceProvider, countryProvider, settingsManagerProvider);
  }
}
