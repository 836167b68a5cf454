/*
 * Dagger Factory that builds a SearchSuggestPresenter from twelve providers and a MembersInjector.
 * Each get call takes one value from every provider and passes them to the presenter constructor
 * in a fixed order. It then runs the members injector on the new instance and returns it, so
 * constructor arguments exist before any member injection happens. The constructor and the static
 * create method take the same thirteen arguments in the same order. Nothing is cached here, so
 * whether presenters share dependencies depends on each provider.
 */
package ru.yandex.yandexbus.inhouse.search.suggest;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager;
import ru.yandex.maps.toolkit.suggestservices.SuggestService;
import ru.yandex.yandexbus.inhouse.feature.FeatureManager;
import ru.yandex.yandexbus.inhouse.search.layer.SearchLayer;
import ru.yandex.yandexbus.inhouse.search.service.SearchQueryManager;
import ru.yandex.yandexbus.inhouse.service.BackNotificationService;
import ru.yandex.yandexbus.inhouse.service.award.AwardService;
import ru.yandex.yandexbus.inhouse.service.search.SearchService;
import ru.yandex.yandexbus.inhouse.utils.map.CameraController;
import ru.yandex.yandexbus.inhouse.utils.network.RxNetworkConnectivity;

import rx.Observable;

public final class SearchSuggestPresenter_Factory implements Factory<SearchSuggestPresenter> {
  /**
   * Applied after construction through MembersInjectors.injectMembers, which returns the same
   * presenter it was given.
   */
  private final MembersInjector<SearchSuggestPresenter> membersInjector;

  /**
   * The SearchBridge also comes from a provider. Presenters from separate get calls share query
   * and event streams only if this provider returns one shared bridge.
   */
  private final Provider<SearchBridge> searchBridgeProvider;

  private final Provider<DataSyncManager> dataSyncManagerProvider;

  private final Provider<AwardService> awardServiceProvider;

  private final Provider<SearchQueryManager> searchQueryManagerProvider;

  private final Provider<SearchService> searchServiceProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<CameraController> cameraControllerProvider;

  private final Provider<SearchSuggestContract.Navigator> navigatorProvider;

  /**
   * This provider yields an Observable, not single events. The presenter receives the whole stream
   * of network connectivity events once, at construction.
   */
  private final Provider<Observable<RxNetworkConnectivity.Event>> networkStateObservableProvider;

  private final Provider<SuggestService> suggestServiceProvider;

  private final Provider<BackNotificationService> backNotificationServiceProvider;

  private final Provider<SearchLayer> searchLayerProvider;

  public SearchSuggestPresenter_Factory(
      MembersInjector<SearchSuggestPresenter> membersInjector, 
      Provider<SearchBridge> searchBridgeProvider, 
      Provider<DataSyncManager> dataSyncManagerProvider, 
      Provider<AwardService> awardServiceProvider, 
      Provider<SearchQueryManager> searchQueryManagerProvider, 
      Provider<SearchService> searchServiceProvider, 
      Provider<FeatureManager> featureManagerProvider, 
      Provider<CameraController> cameraControllerProvider, 
      Provider<SearchSuggestContract.Navigator> navigatorProvider, 
      Provider<Observable<RxNetworkConnectivity.Event>> networkStateObservableProvider, 
      Provider<SuggestService> suggestServiceProvider, 
      Provider<BackNotificationService> backNotificationServiceProvider, 
      Provider<SearchLayer> searchLayerProvider) {  
    // These asserts run only when assertions are enabled. Otherwise a null argument is stored, and
    // the failure moves to get, where calling get on a null provider throws NullPointerException.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert searchBridgeProvider != null;
    this.searchBridgeProvider = searchBridgeProvider;
    assert dataSyncManagerProvider != null;
    this.dataSyncManagerProvider = dataSyncManagerProvider;
    assert awardServiceProvider != null;
    this.awardServiceProvider = awardServiceProvider;
    assert searchQueryManagerProvider != null;
    this.searchQueryManagerProvider = searchQueryManagerProvider;
    assert searchServiceProvider != null;
    this.searchServiceProvider = searchServiceProvider;
    assert featureManagerProvider != null;
    this.featureManagerProvider = featureManagerProvider;
    assert cameraControllerProvider != null;
    this.cameraControllerProvider = cameraControllerProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert networkStateObservableProvider != null;
    this.networkStateObservableProvider = networkStateObservableProvider;
    assert suggestServiceProvider != null;
    this.suggestServiceProvider = suggestServiceProvider;
    assert backNotificationServiceProvider != null;
    this.backNotificationServiceProvider = backNotificationServiceProvider;
    assert searchLayerProvider != null;
    this.searchLayerProvider = searchLayerProvider;
  }

  @Override
  public SearchSuggestPresenter get() {  
    // Java evaluates the provider calls left to right, before the presenter exists. If any
    // provider throws, no presenter is created and the members injector never runs. The order of
    // arguments must follow the SearchSuggestPresenter constructor's parameter list.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SearchSuggestPresenter(
        searchBridgeProvider.get(), 
        dataSyncManagerProvider.get(), 
        awardServiceProvider.get(), 
        searchQueryManagerProvider.get(), 
        searchServiceProvider.get(), 
        featureManagerProvider.get(), 
        cameraControllerProvider.get(), 
        navigatorProvider.get(), 
        networkStateObservableProvider.get(), 
        suggestServiceProvider.get(), 
        backNotificationServiceProvider.get(), 
        searchLayerProvider.get()));
  }

  /**
   * Static shortcut to the constructor, with the same parameter order and no checks beyond the
   * constructor's asserts.
   */
  public static Factory<SearchSuggestPresenter> create(
      MembersInjector<SearchSuggestPresenter> membersInjector, 
      Provider<SearchBridge> searchBridgeProvider, 
      Provider<DataSyncManager> dataSyncManagerProvider, 
      Provider<AwardService> awardServiceProvider, 
      Provider<SearchQueryManager> searchQueryManagerProvider, 
      Provider<SearchService> searchServiceProvider, 
      Provider<FeatureManager> featureManagerProvider, 
      Provider<CameraController> cameraControllerProvider, 
      Provider<SearchSuggestContract.Navigator> navigatorProvider, 
      Provider<Observable<RxNetworkConnectivity.Event>> networkStateObservableProvider, 
      Provider<SuggestService> suggestServiceProvider, 
      Provider<BackNotificationService> backNotificationServiceProvider, 
      Provider<SearchLayer> searchLayerProvider) {  
      return new SearchSuggestPresenter_Factory(
          membersInjector, 
          searchBridgeProvider, 
          dataSyncManagerProvider, 
          awardServiceProvider, 
          searchQueryManagerProvider, 
          searchServiceProvider, 
          featureManagerProvider, 
          cameraControllerProvider, 
          navigatorProvider, 
          networkStateObservableProvider, 
          suggestServiceProvider, 
          backNotificationServiceProvider, 
          searchLayerProvider);
  }
}
