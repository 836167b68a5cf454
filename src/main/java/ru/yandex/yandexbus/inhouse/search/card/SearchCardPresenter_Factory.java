/*
 * Dagger factory that builds a SearchCardPresenter. It holds a members injector plus one provider
 * per constructor argument. On each get call it asks every provider for a value, passes the values
 * to the constructor in a fixed order, then runs member injection on the new instance. create is a
 * static shortcut to the constructor, and get simply forwards to createPresenter.
 */
package ru.yandex.yandexbus.inhouse.search.card;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.common.cards.CardStateListener;
import ru.yandex.yandexbus.inhouse.feature.FeatureManager;
import ru.yandex.yandexbus.inhouse.model.GeoModel;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.service.masstransit.RxMasstransitRouter;
import ru.yandex.yandexbus.inhouse.service.search.SearchService;
import ru.yandex.yandexbus.inhouse.utils.map.CameraController;

public final class SearchCardPresenter_Factory implements Factory<SearchCardPresenter> {
  /**
   * Applied after construction to fill the presenter's injected fields; it runs once on every
   * instance this factory builds.
   */
  private final MembersInjector<SearchCardPresenter> membersInjector;

  private final Provider<GeoModel> geoModelProvider;

  private final Provider<SearchCardContract.Navigator> navigatorProvider;

  private final Provider<LocationService> locationServiceProvider;

  private final Provider<CameraController> cameraControllerProvider;

  private final Provider<RxMasstransitRouter> masstransitRouterProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<SearchService> searchServiceProvider;

  private final Provider<CardStateListener> cardStateListenerProvider;

  public SearchCardPresenter_Factory(
      MembersInjector<SearchCardPresenter> membersInjector,
      Provider<GeoModel> geoModelProvider,
      Provider<SearchCardContract.Navigator> navigatorProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<CameraController> cameraControllerProvider,
      Provider<RxMasstransitRouter> masstransitRouterProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<SearchService> searchServiceProvider,
      Provider<CardStateListener> cardStateListenerProvider) {
    // These null checks are Java assertions, so they run only when assertions are enabled;
    // otherwise a null provider fails only later, when createPresenter calls get on it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert geoModelProvider != null;
    this.geoModelProvider = geoModelProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert locationServiceProvider != null;
    this.locationServiceProvider = locationServiceProvider;
    assert cameraControllerProvider != null;
    this.cameraControllerProvider = cameraControllerProvider;
    assert masstransitRouterProvider != null;
    this.masstransitRouterProvider = masstransitRouterProvider;
    assert featureManagerProvider != null;
    this.featureManagerProvider = featureManagerProvider;
    assert searchServiceProvider != null;
    this.searchServiceProvider = searchServiceProvider;
    assert cardStateListenerProvider != null;
    this.cardStateListenerProvider = cardStateListenerProvider;
  }

  @Override
  public SearchCardPresenter get() {
    // Each call builds a new presenter; nothing is cached in this factory.
    return createPresenter();
  }

  public SearchCardPresenter createPresenter() {
    // Each provider is called once per presenter, in the constructor's parameter order. Member
    // injection runs on the fully constructed object, and that injected instance is what gets
    // returned.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SearchCardPresenter(
            geoModelProvider.get(),
            navigatorProvider.get(),
            locationServiceProvider.get(),
            cameraControllerProvider.get(),
            masstransitRouterProvider.get(),
            featureManagerProvider.get(),
            searchServiceProvider.get(),
            cardStateListenerProvider.get()));
  }

  /**
   * Static entry point used in place of the constructor; it takes the same nine arguments in the
   * same order and adds no checks of its own.
   */
  public static Factory<SearchCardPresenter> create(
      MembersInjector<SearchCardPresenter> membersInjector,
      Provider<GeoModel> geoModelProvider,
      Provider<SearchCardContract.Navigator> navigatorProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<CameraController> cameraControllerProvider,
      Provider<RxMasstransitRouter> masstransitRouterProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<SearchService> searchServiceProvider,
      Provider<CardStateListener> cardStateListenerProvider) {
    return new SearchCardPresenter_Factory(
        membersInjector,
        geoModelProvider,
        navigatorProvider,
        locationServiceProvider,
        cameraControllerProvider,
        masstransitRouterProvider,
        featureManagerProvider,
        searchServiceProvider,
        cardStateListenerProvider);
  }
}
