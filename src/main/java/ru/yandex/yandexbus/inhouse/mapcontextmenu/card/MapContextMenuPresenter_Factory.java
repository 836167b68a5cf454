/*
 * Produces MapContextMenuPresenter objects for Dagger in two phases: get first builds the
 * presenter through its constructor from seven providers, then hands the new instance to the
 * members injector so field and method injection run on it. The target Point comes through a
 * provider just like the services, so each presenter receives whatever point that provider yields
 * when the presenter is created.
 */
package ru.yandex.yandexbus.inhouse.mapcontextmenu.card;

import com.yandex.mapkit.geometry.Point;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.common.cards.CardStateListener;
import ru.yandex.yandexbus.inhouse.domain.history.AddRouteAddressHistoryUseCase;
import ru.yandex.yandexbus.inhouse.service.auth.AuthService;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.service.search.SearchService;

public final class MapContextMenuPresenter_Factory implements Factory<MapContextMenuPresenter> {
  /**
   * Applied only after construction, so members it injects are not yet set while the presenter
   * constructor runs, and constructor code cannot rely on them.
   */
  private final MembersInjector<MapContextMenuPresenter> membersInjector;

  private final Provider<AddRouteAddressHistoryUseCase> routeAddressHistoryProvider;

  private final Provider<LocationService> locationServiceProvider;

  private final Provider<MapContextMenuContract.Navigator> navigatorProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<SearchService> searchServiceProvider;

  private final Provider<CardStateListener> cardStateListenerProvider;

  /**
   * Read once per get call, so every new presenter gets the point current at that moment.
   */
  private final Provider<Point> targetProvider;

  public MapContextMenuPresenter_Factory(
      MembersInjector<MapContextMenuPresenter> membersInjector,
      Provider<AddRouteAddressHistoryUseCase> routeAddressHistoryProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<MapContextMenuContract.Navigator> navigatorProvider,
      Provider<AuthService> authServiceProvider,
      Provider<SearchService> searchServiceProvider,
      Provider<CardStateListener> cardStateListenerProvider,
      Provider<Point> targetProvider) {
    // Each assert rejects a null provider only when assertions are enabled at runtime.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert routeAddressHistoryProvider != null;
    this.routeAddressHistoryProvider = routeAddressHistoryProvider;
    assert locationServiceProvider != null;
    this.locationServiceProvider = locationServiceProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert authServiceProvider != null;
    this.authServiceProvider = authServiceProvider;
    assert searchServiceProvider != null;
    this.searchServiceProvider = searchServiceProvider;
    assert cardStateListenerProvider != null;
    this.cardStateListenerProvider = cardStateListenerProvider;
    assert targetProvider != null;
    this.targetProvider = targetProvider;
  }

  @Override
  public MapContextMenuPresenter get() {
    // Providers are invoked left to right in constructor-parameter order before injectMembers
    // runs; injectMembers returns the same instance it was given, and that instance is what get
    // returns.
    return MembersInjectors.injectMembers(membersInjector, new MapContextMenuPresenter(
        routeAddressHistoryProvider.get(),
        locationServiceProvider.get(),
        navigatorProvider.get(),
        authServiceProvider.get(),
        searchServiceProvider.get(),
        cardStateListenerProvider.get(),
        targetProvider.get()));
  }

  /**
   * Static entry point equivalent to the constructor; the eight arguments must come in the order
   * the constructor declares them.
   */
  public static Factory<MapContextMenuPresenter> create(
      MembersInjector<MapContextMenuPresenter> membersInjector,
      Provider<AddRouteAddressHistoryUseCase> routeAddressHistoryProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<MapContextMenuContract.Navigator> navigatorProvider,
      Provider<AuthService> authServiceProvider,
      Provider<SearchService> searchServiceProvider,
      Provider<CardStateListener> cardStateListenerProvider,
      Provider<Point> targetProvider) {  
    return new MapContextMenuPresenter_Factory(
        membersInjector,
        routeAddressHistoryProvider,
        locationServiceProvider,
        navigatorProvider,
        authServiceProvider,
        searchServiceProvider,
        cardStateListenerProvider,
        targetProvider);
  }
}
