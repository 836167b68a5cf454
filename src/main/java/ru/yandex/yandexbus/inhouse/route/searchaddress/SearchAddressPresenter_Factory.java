/*
 * Dagger factory that builds a SearchAddressPresenter from twelve providers and then runs a
 * members injector over the new instance. Each get constructs a fresh presenter and pulls every
 * dependency at call time. It then passes the presenter to MembersInjectors.injectMembers together
 * with membersInjector and returns what that call gives back. The constructor and create both only
 * store the providers, so no dependency is resolved until the first get.
 */
package ru.yandex.yandexbus.inhouse.route.searchaddress;

import com.yandex.mapkit.map.VisibleRegion;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.yandex.maps.toolkit.suggestservices.SuggestService;
import ru.yandex.yandexbus.inhouse.domain.history.AddRouteAddressHistoryUseCase;
import ru.yandex.yandexbus.inhouse.domain.history.ResolveRouteAddressHistoryUseCase;
import ru.yandex.yandexbus.inhouse.feature.FeatureManager;
import ru.yandex.yandexbus.inhouse.model.PointType;
import ru.yandex.yandexbus.inhouse.permission.PermissionHelper;
import ru.yandex.yandexbus.inhouse.service.BackNotificationService;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.service.search.SearchService;

public final class SearchAddressPresenter_Factory implements Factory<SearchAddressPresenter> {
  /**
   * Applied after the constructor returns, so anything it sets on the presenter is not yet
   * available while the constructor runs.
   */
  private final MembersInjector<SearchAddressPresenter> membersInjector;
  private final Provider<SearchService> searchServiceProvider;
  private final Provider<SuggestService> suggestServiceProvider;
  private final Provider<LocationService> locationServiceProvider;
  private final Provider<SearchAddressContract.Navigator> navigatorProvider;
  private final Provider<ResolveRouteAddressHistoryUseCase> routeAddressResolverProvider;
  /**
   * Supplies AddRouteAddressHistoryUseCase, which adds to route address history; lookups of that
   * history go through routeAddressResolverProvider.
   */
  private final Provider<AddRouteAddressHistoryUseCase> routeAddressHistoryProvider;
  private final Provider<FeatureManager> featureManagerProvider;
  private final Provider<BackNotificationService> backNotificationServiceProvider;
  /**
   * A VisibleRegion read on every get, so each presenter receives whatever region the provider
   * returns when that presenter is built.
   */
  private final Provider<VisibleRegion> searchAreaProvider;
  private final Provider<PointType> pointTypeProvider;
  /**
   * A Boolean that is passed as the presenter's show-user-location-button argument; it is a plain
   * Boolean binding, so nothing in its type ties it to one module method.
   */
  private final Provider<Boolean> showUserLocationButtonProvider;
  private final Provider<PermissionHelper> permissionHelperProvider;

  @Override
  public SearchAddressPresenter get() {
    // Arguments are passed in the presenter constructor's parameter order, one provider call each,
    // and all twelve run before member injection starts, so a provider that throws leaves no
    // presenter behind.
    return MembersInjectors.injectMembers(membersInjector, new SearchAddressPresenter(
        searchServiceProvider.get(),
        suggestServiceProvider.get(),
        locationServiceProvider.get(),
        navigatorProvider.get(),
        routeAddressResolverProvider.get(),
        routeAddressHistoryProvider.get(),
        featureManagerProvider.get(),
        backNotificationServiceProvider.get(),
        searchAreaProvider.get(),
        pointTypeProvider.get(),
        showUserLocationButtonProvider.get(),
        permissionHelperProvider.get()));
  }

  /**
   * Each argument is asserted non-null and stored in its matching field. The asserts run only when
   * assertions are enabled, so in ordinary builds a null provider is stored and fails with a
   * NullPointerException on the first get instead of here.
   */
  public SearchAddressPresenter_Factory(MembersInjector<SearchAddressPresenter> searchAddressPresenterMembersInjector, Provider<SearchService> searchServiceProvider, Provider<SuggestService> suggestServiceProvider, Provider<LocationService> locationServiceProvider, Provider<SearchAddressContract.Navigator> navigatorProvider, Provider<ResolveRouteAddressHistoryUseCase> routeAddressResolverProvider, Provider<AddRouteAddressHistoryUseCase> routeAddressHistoryProvider, Provider<FeatureManager> featureManagerProvider, Provider<BackNotificationService> backNotificationServiceProvider, Provider<VisibleRegion> searchAreaProvider, Provider<PointType> pointTypeProvider, Provider<Boolean> showUserLocationButtonProvider, Provider<PermissionHelper> permissionHelperProvider) {  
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
    this.routeAddressResolverProvider = routeAddressResolverProvider;
    assert routeAddressHistoryProvider != null;
    this.routeAddressHistoryProvider = routeAddressHistoryProvider;
    assert featureManagerProvider != null;
    this.featureManagerProvider = featureManagerProvider;
    assert backNotificationServiceProvider != null;
    this.backNotificationServiceProvider = backNotificationServiceProvider;
    assert searchAreaProvider != null;
    this.searchAreaProvider = searchAreaProvider;
    assert pointTypeProvider != null;
    this.pointTypeProvider = pointTypeProvider;
    assert showUserLocationButtonProvider != null;
    this.showUserLocationButtonProvider = showUserLocationButtonProvider;
    assert permissionHelperProvider != null;
    this.permissionHelperProvider = permissionHelperProvider;
  }

  /**
   * Static entry point equivalent to the constructor, taking the same thirteen arguments, the
   * members injector followed by the twelve providers, in the same order.
   */
  public static Factory<SearchAddressPresenter> create(MembersInjector<SearchAddressPresenter> searchAddressPresenterMembersInjector, Provider<SearchService> searchServiceProvider, Provider<SuggestService> suggestServiceProvider, Provider<LocationService> locationServiceProvider, Provider<SearchAddressContract.Navigator> navigatorProvider, Provider<ResolveRouteAddressHistoryUseCase> routeAddressResolverProvider, Provider<AddRouteAddressHistoryUseCase> routeAddressHistoryProvider, Provider<FeatureManager> featureManagerProvider, Provider<BackNotificationService> backNotificationServiceProvider, Provider<VisibleRegion> searchAreaProvider, Provider<PointType> pointTypeProvider, Provider<Boolean> showUserLocationButtonProvider, Provider<PermissionHelper> permissionHelperProvider) {  
    return new SearchAddressPresenter_Factory(searchAddressPresenterMembersInjector, searchServiceProvider, suggestServiceProvider, locationServiceProvider, navigatorProvider, routeAddressResolverProvider, routeAddressHistoryProvider, featureManagerProvider, backNotificationServiceProvider, searchAreaProvider, pointTypeProvider, showUserLocationButtonProvider, permissionHelperProvider);
  }
}
