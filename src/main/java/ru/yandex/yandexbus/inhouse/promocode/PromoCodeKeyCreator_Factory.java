/*
 * Creates a new PromoCodeKeyCreator on each get() call from five providers: a context, a Single of
 * identifiers, the user manager, the location service and the settings service. The constructor is
 * private and only stores the providers. The static create method is how outside code obtains the
 * factory. Every dependency is fetched anew on each get().
 */
package ru.yandex.yandexbus.inhouse.promocode;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.common.identifiers.Identifiers;
import ru.yandex.yandexbus.inhouse.service.auth.UserManager;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;

import rx.Single;

/**
 * Raw Factory type: get() returns Object, which the caller casts to PromoCodeKeyCreator.
 */
public final class PromoCodeKeyCreator_Factory implements Factory {
  private final Provider<Context> contextProvider;

  /**
   * The factory passes the Single along without subscribing to it; resolving the identifiers is
   * left to the creator.
   */
  private final Provider<Single<Identifiers>> identifiersProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<LocationService> locationServiceProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  private PromoCodeKeyCreator_Factory(Provider<Context> contextProvider, Provider<Single<Identifiers>> identifiersProvider, Provider<UserManager> userManagerProvider, Provider<LocationService> locationServiceProvider, Provider<SettingsService> settingsServiceProvider) {
    this.contextProvider = contextProvider;
    this.identifiersProvider = identifiersProvider;
    this.userManagerProvider = userManagerProvider;
    this.locationServiceProvider = locationServiceProvider;
    this.settingsServiceProvider = settingsServiceProvider;
  }

  @Override
  public final Object get() {
    // Arguments follow the PromoCodeKeyCreator constructor order, and each call asks every
    // provider again.
    return new PromoCodeKeyCreator(contextProvider.get(), identifiersProvider.get(), userManagerProvider.get(), locationServiceProvider.get(), settingsServiceProvider.get());
  }

  /**
   * Same parameter order as the private constructor it forwards to.
   */
  public static PromoCodeKeyCreator_Factory create(Provider<Context> contextProvider, Provider<Single<Identifiers>> identifiersProvider, Provider<UserManager> userManagerProvider, Provider<LocationService> locationServiceProvider, Provider<SettingsService> settingsServiceProvider) {
      return new PromoCodeKeyCreator_Factory(contextProvider, identifiersProvider, userManagerProvider, locationServiceProvider, settingsServiceProvider);
  }
}
