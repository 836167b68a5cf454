/*
 * Builds SearchAddressPresenter instances on demand for Dagger. It holds one Provider for each
 * presenter constructor argument, plus a MembersInjector for anything injected after construction.
 * Each get() call asks every provider for a value and passes the values positionally to the
 * constructor. It then runs member injection on the new object and returns it. The static create
 * method only forwards its arguments to the constructor, so both ways of building the factory give
 * the same wiring.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchaddress;

import com.yandex.mapkit.map.VisibleRegion;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.yandex.maps.toolkit.suggestservices.SuggestService;
import ru.yandex.yandexbus.inhouse.domain.history.AddRouteAddressHistoryUseCase;
import ru.yandex.yandexbus.inhouse.domain.history.ResolveRouteAddressHistoryUseCase;
import ru.yandex.yandexbus.inhouse.feature.FeatureManager;
import ru.yandex.yandexbus.inhouse.permission.PermissionHelper;
import ru.yandex.yandexbus.inhouse.service.BackNotificationService;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.service.search.SearchService;

public final class SearchAddressPresenter_Factory implements Factory<SearchAddressPresenter> {
  /**
   * Applied to each presenter after its constructor returns, so any injected fields or methods are
   * not yet set while the constructor runs.
   */
  private final MembersInjector<SearchAddressPresenter> membersInjector;

  private final Provider<SearchService> searchServiceProvider;

  private final Provider<SuggestService> suggestServiceProvider;

  private final Provider<LocationService> locationServiceProvider;

  private final Provider<SearchAddressContract.Navigator> navigatorProvider;

  /**
   * Filled from the constructor parameter named routeAddressResolverProvider; the parameter and
   * field names differ, so match them by type when editing.
   */
  private final Provider<ResolveRouteAddressHistoryUseCase> resolveRouteAddressHistoryUseCaseProvider;

  /**
   * Filled from the constructor parameter named routeAddressHistoryProvider, not from a parameter
   * with the field's own name.
   */
  private final Provider<AddRouteAddressHistoryUseCase> addRouteAddressHistoryUseCaseProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<BackNotificationService> backNotificationServiceProvider;

  /**
   * Supplies the VisibleRegion handed to the presenter as its ninth constructor argument.
   */
  private final Provider<VisibleRegion> searchAreaProvider;

  private final Provider<PermissionHelper> permissionHelperProvider;

  public SearchAddressPresenter_Factory(
      MembersInjector<SearchAddressPresenter> searchAddressPresenterMembersInjector,
      Provider<SearchService> searchServiceProvider,
      Provider<SuggestService> suggestServiceProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<SearchAddressContract.Navigator> navigatorProvider,
      Provider<ResolveRouteAddressHistoryUseCase> routeAddressResolverProvider,
      Provider<AddRouteAddressHistoryUseCase> routeAddressHistoryProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<BackNotificationService> backNotificationServiceProvider,
      Provider<VisibleRegion> searchAreaProvider,
      Provider<PermissionHelper> permissionHelperProvider) {
    // These null checks run only when the JVM has assertions enabled; with them off, a null
    // provider is stored silently and fails later as a NullPointerException inside get().
    assert searchAddressPresenterMembersInjector != null;
    this.membersInjector = searchAddressPresenterMembersInjector;
    assert searchServiceProvider != null;
    this.searchServiceProvider = searchServiceProvider;
    assert suggestServiceProvider != null;
    this.suggestServiceProvider = suggestServiceProvider;
    assert locationServiceProvider != null;
    this.locationServiceProvider = locationServiceProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert routeAddressResolverProvider != null;
    this.resolveRouteAddressHistoryUseCaseProvider = routeAddressResolverProvider;
    assert routeAddressHistoryProvider != null;
    this.addRouteAddressHistoryUseCaseProvider = routeAddressHistoryProvider;
    assert featureManagerProvider != null;
    this.featureManagerProvider = featureManagerProvider;
    assert backNotificationServiceProvider != null;
    this.backNotificationServiceProvider = backNotificationServiceProvider;
    assert searchAreaProvider != null;
    this.searchAreaProvider = searchAreaProvider;
    assert permissionHelperProvider != null;
    this.permissionHelperProvider = permissionHelperProvider;
  }

  /**
   * Every call constructs a new presenter and queries all ten providers again; whether the
   * dependencies themselves are shared across calls is decided by the providers, not here.
   */
  @Override
  public SearchAddressPresenter get() {
    // injectMembers runs the members injector on the freshly built presenter and returns that same
    // instance, so the caller receives an object with both constructor and member injection done.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SearchAddressPresenter(
            searchServiceProvider.get(),
            suggestServiceProvider.get(),
            locationServiceProvider.get(),
            navigatorProvider.get(),
            resolveRouteAddressHistoryUseCaseProvider.get(),
            addRouteAddressHistoryUseCaseProvider.get(),
            featureManagerProvider.get(),
            backNotificationServiceProvider.get(),
            searchAreaProvider.get(),
            permissionHelperProvider.get()));
  }

  /**
   * Static entry point with the same parameter list and order as the constructor; it adds no
   * checks of its own beyond the constructor's assertions.
   */
  public static Factory<SearchAddressPresenter> create(
      MembersInjector<SearchAddressPresenter> searchAddressPresenterMembersInjector,
      Provider<SearchService> searchServiceProvider,
      Provider<SuggestService> suggestServiceProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<SearchAddressContract.Navigator> navigatorProvider,
      Provider<ResolveRouteAddressHistoryUseCase> routeAddressResolverProvider,
      Provider<AddRouteAddressHistoryUseCase> routeAddressHistoryProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<BackNotificationService> backNotificationServiceProvider,
      Provider<VisibleRegion> searchAreaProvider,
      Provider<PermissionHelper> permissionHelperProvider) {
    return new SearchAddressPresenter_Factory(
        searchAddressPresenterMembersInjector,
        searchServiceProvider,
        suggestServiceProvider,
        locationServiceProvider,
        navigatorProvider,
        routeAddressResolverProvider,
        routeAddressHistoryProvider,
        featureManagerProvider,
        backNotificationServiceProvider,
        searchAreaProvider,
        permissionHelperProvider);
  }
}
