/*
 * Builds SelectMapPointPresenter instances for Dagger. Each get() pulls one value from each of the
 * nine providers and passes them positionally to the presenter's constructor. It then hands the
 * new object to the members injector, so member injection runs before the presenter is returned.
 * Nothing is cached here, so every call makes a fresh presenter and asks each provider again.
 * Whether a provider itself returns a shared instance depends on how that provider was built. The
 * static create method wires the providers in, and the constructor only stores them.
 */
package ru.yandex.yandexbus.inhouse.fragment.mapPointPicker;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.map.MapController;
import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.model.PointType;
import ru.yandex.yandexbus.inhouse.service.BackNotificationService;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.service.search.SearchService;
import ru.yandex.yandexbus.inhouse.utils.map.user.UserPlacemarkController;

public final class SelectMapPointPresenter_Factory implements Factory<SelectMapPointPresenter> {
  /**
   * Applied after construction; it fills in whatever the presenter declares for member injection,
   * which the constructor call alone does not cover.
   */
  private final MembersInjector<SelectMapPointPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<SelectMapPointContract.Navigator> navigatorProvider;

  private final Provider<MapProxy> mapProvider;

  private final Provider<MapController> mapControllerProvider;

  private final Provider<LocationService> locationServiceProvider;

  private final Provider<UserPlacemarkController> userPlacemarkControllerProvider;

  private final Provider<SearchService> searchServiceProvider;

  private final Provider<BackNotificationService> backNotificationServiceProvider;

  private final Provider<PointType> pointTypeProvider;

  public SelectMapPointPresenter_Factory(
      MembersInjector<SelectMapPointPresenter> selectMapPointPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<SelectMapPointContract.Navigator> navigatorProvider,
      Provider<MapProxy> mapProvider,
      Provider<MapController> mapControllerProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<UserPlacemarkController> userPlacemarkControllerProvider,
      Provider<SearchService> searchServiceProvider,
      Provider<BackNotificationService> backNotificationServiceProvider,
      Provider<PointType> pointTypeProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later with a NullPointerException in createPresenter.
    assert selectMapPointPresenterMembersInjector != null;
    this.membersInjector = selectMapPointPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert mapProvider != null;
    this.mapProvider = mapProvider;
    assert mapControllerProvider != null;
    this.mapControllerProvider = mapControllerProvider;
    assert locationServiceProvider != null;
    this.locationServiceProvider = locationServiceProvider;
    assert userPlacemarkControllerProvider != null;
    this.userPlacemarkControllerProvider = userPlacemarkControllerProvider;
    assert searchServiceProvider != null;
    this.searchServiceProvider = searchServiceProvider;
    assert backNotificationServiceProvider != null;
    this.backNotificationServiceProvider = backNotificationServiceProvider;
    assert pointTypeProvider != null;
    this.pointTypeProvider = pointTypeProvider;
  }

  /**
   * Dagger calls this each time a SelectMapPointPresenter is requested through this factory.
   */
  @Override
  public SelectMapPointPresenter get() {
    return createPresenter();
  }

  /**
   * The providers are read in constructor-parameter order, context first and point type last;
   * MembersInjectors.injectMembers runs the injector on the new instance and returns that same
   * instance.
   */
  public SelectMapPointPresenter createPresenter() {
    return MembersInjectors.injectMembers(
        membersInjector, 
        new SelectMapPointPresenter(
        
            contextProvider.get(),
            navigatorProvider.get(),
            mapProvider.get(),
            mapControllerProvider.get(),
            locationServiceProvider.get(),
            userPlacemarkControllerProvider.get(),
            searchServiceProvider.get(),
            backNotificationServiceProvider.get(),
            pointTypeProvider.get()));
  }

  /**
   * Static entry point that forwards its ten arguments to the constructor; the result is typed as
   * the Factory interface, so callers depend only on get().
   */
  public static Factory<SelectMapPointPresenter> create(
      MembersInjector<SelectMapPointPresenter> selectMapPointPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<SelectMapPointContract.Navigator> navigatorProvider,
      Provider<MapProxy> mapProvider,
      Provider<MapController> mapControllerProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<UserPlacemarkController> userPlacemarkControllerProvider,
      Provider<SearchService> searchServiceProvider,
      Provider<BackNotificationService> backNotificationServiceProvider,
      Provider<PointType> pointTypeProvider) {  
    return new SelectMapPointPresenter_Factory(
        selectMapPointPresenterMembersInjector, 
        contextProvider, 
        navigatorProvider, 
        mapProvider, 
        mapControllerProvider, 
        locationServiceProvider, 
        userPlacemarkControllerProvider, 
        searchServiceProvider, 
        backNotificationServiceProvider, 
        pointTypeProvider);
  }
}
