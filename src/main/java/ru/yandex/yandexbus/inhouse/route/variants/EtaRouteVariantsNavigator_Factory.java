/*
 * Builds EtaRouteVariantsNavigator instances for Dagger from four providers. Each get() asks every
 * provider for a value and constructs a new navigator with them, in the constructor's order: root
 * navigator, request dispatcher, activity, taxi manager. The factory itself keeps no navigator.
 */
package ru.yandex.yandexbus.inhouse.route.variants;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.service.system.RequestDispatcher;
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiManager;

public final class EtaRouteVariantsNavigator_Factory implements Factory<EtaRouteVariantsNavigator> {
  private final Provider<RootNavigator> rootNavigatorProvider;

  private final Provider<RequestDispatcher> requestDispatcherProvider;

  private final Provider<FragmentActivity> activityProvider;

  private final Provider<TaxiManager> taxiManagerProvider;

  public EtaRouteVariantsNavigator_Factory(
      Provider<RootNavigator> rootNavigatorProvider,
      Provider<RequestDispatcher> requestDispatcherProvider,
      Provider<FragmentActivity> activityProvider,
      Provider<TaxiManager> taxiManagerProvider) {  
    // These checks run only when assertions are enabled, so in normal runs a null provider is
    // stored and fails on the first get().
    assert rootNavigatorProvider != null;
    this.rootNavigatorProvider = rootNavigatorProvider;
    assert requestDispatcherProvider != null;
    this.requestDispatcherProvider = requestDispatcherProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert taxiManagerProvider != null;
    this.taxiManagerProvider = taxiManagerProvider;
  }

  @Override 
  public EtaRouteVariantsNavigator get() {  
    // The navigator gets whichever FragmentActivity the activity provider returns at the moment
    // get() is called.
    return new EtaRouteVariantsNavigator(rootNavigatorProvider.get(), requestDispatcherProvider.get(), activityProvider.get(), taxiManagerProvider.get());
  }

  /**
   * The static entry point does the same as the constructor and returns the factory as
   * Factory<EtaRouteVariantsNavigator>.
   */
  public static Factory<EtaRouteVariantsNavigator> create(
      Provider<RootNavigator> rootNavigatorProvider,
      Provider<RequestDispatcher> requestDispatcherProvider,
      Provider<FragmentActivity> activityProvider,
      Provider<TaxiManager> taxiManagerProvider) {  
    return new EtaRouteVariantsNavigator_Factory(rootNavigatorProvider, requestDispatcherProvider, activityProvider, taxiManagerProvider);
  }
}
