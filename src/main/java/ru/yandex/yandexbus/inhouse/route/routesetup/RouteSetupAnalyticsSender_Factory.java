/*
 * Dagger factory for RouteSetupAnalyticsSender, combining the user manager with the taxi app
 * availability checker. create stores the two providers, and every get call resolves both and
 * returns a new sender.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.auth.UserManager;
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.TaxiAppAvailabilityChecker;

public final class RouteSetupAnalyticsSender_Factory implements Factory {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<TaxiAppAvailabilityChecker> taxiAppAvailabilityCheckerProvider;

  private RouteSetupAnalyticsSender_Factory(Provider<UserManager> userManagerProvider, Provider<TaxiAppAvailabilityChecker> taxiAppAvailabilityCheckerProvider) {  
    this.userManagerProvider = userManagerProvider;
    this.taxiAppAvailabilityCheckerProvider = taxiAppAvailabilityCheckerProvider;
  }

  @Override
  public final Object get() {  
    // The user manager is resolved first, then the checker, matching the sender's constructor; no
    // sender instance is kept between calls.
    return new RouteSetupAnalyticsSender(userManagerProvider.get(), taxiAppAvailabilityCheckerProvider.get());
  }

  public static RouteSetupAnalyticsSender_Factory create(Provider<UserManager> userManagerProvider, Provider<TaxiAppAvailabilityChecker> taxiAppAvailabilityCheckerProvider) {  
    return new RouteSetupAnalyticsSender_Factory(userManagerProvider, taxiAppAvailabilityCheckerProvider);
  }
}
