/*
 * Dagger factory for RouteSetupNavigator, gathering six collaborators: the root navigator, a
 * channel provider, the route details arguments holder, the hosting FragmentActivity, the activity
 * auth helper and the taxi manager. Each get call resolves all six providers and returns a new
 * navigator; the factory keeps only the providers, never a navigator.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.service.auth.ActivityAuthHelper;
import ru.yandex.yandexbus.inhouse.service.system.ChannelProvider;
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiManager;
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.RouteDetailsArgumentsHolder;

public final class RouteSetupNavigator_Factory implements Factory {
  private final Provider<RootNavigator> rootNavigatorProvider;

  private final Provider<ChannelProvider> channelProvider;

  private final Provider<RouteDetailsArgumentsHolder> routeDetailsArgumentsHolderProvider;

  /**
   * The activity comes from the graph at get time, so each navigator is tied to whichever activity
   * that binding returns when it is built.
   */
  private final Provider<FragmentActivity> fragmentActivityProvider;

  private final Provider<ActivityAuthHelper> activityAuthHelperProvider;

  private final Provider<TaxiManager> taxiManagerProvider;

  /**
   * Private so that create is the only way to obtain the factory; the providers are stored as
   * given, without null checks.
   */
  private RouteSetupNavigator_Factory(Provider<RootNavigator> rootNavigatorProvider, Provider<ChannelProvider> channelProvider, Provider<RouteDetailsArgumentsHolder> routeDetailsArgumentsHolderProvider, Provider<FragmentActivity> fragmentActivityProvider, Provider<ActivityAuthHelper> activityAuthHelperProvider, Provider<TaxiManager> taxiManagerProvider) {  
    this.rootNavigatorProvider = rootNavigatorProvider;
    this.channelProvider = channelProvider;
    this.routeDetailsArgumentsHolderProvider = routeDetailsArgumentsHolderProvider;
    this.fragmentActivityProvider = fragmentActivityProvider;
    this.activityAuthHelperProvider = activityAuthHelperProvider;
    this.taxiManagerProvider = taxiManagerProvider;
  }

  @Override
  public final Object get() {  
    // Providers are resolved left to right in the navigator's constructor order. If one throws,
    // the ones after it are never called and no navigator is made.
    return new RouteSetupNavigator(rootNavigatorProvider.get(), channelProvider.get(), routeDetailsArgumentsHolderProvider.get(), fragmentActivityProvider.get(), activityAuthHelperProvider.get(), taxiManagerProvider.get());
  }

  public static RouteSetupNavigator_Factory create(Provider<RootNavigator> rootNavigatorProvider, Provider<ChannelProvider> channelProvider, Provider<RouteDetailsArgumentsHolder> routeDetailsArgumentsHolderProvider, Provider<FragmentActivity> fragmentActivityProvider, Provider<ActivityAuthHelper> activityAuthHelperProvider, Provider<TaxiManager> taxiManagerProvider) {  
    return new RouteSetupNavigator_Factory(rootNavigatorProvider, channelProvider, routeDetailsArgumentsHolderProvider, fragmentActivityProvider, activityAuthHelperProvider, taxiManagerProvider);
  }
}
