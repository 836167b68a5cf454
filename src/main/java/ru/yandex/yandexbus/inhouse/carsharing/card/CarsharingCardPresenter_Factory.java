/*
 * Assembles a CarsharingCardPresenter from seven providers and then completes it with member
 * injection. Each get asks every provider for its current value and constructs a new presenter
 * from them. It then hands the presenter to MembersInjectors.injectMembers, which runs
 * membersInjector on that object and returns it. No instance is kept, so two get calls yield two
 * presenters, which share dependencies only if the providers return shared objects.
 */
package ru.yandex.yandexbus.inhouse.carsharing.card;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.carsharing.backend.CarsharingService;
import ru.yandex.yandexbus.inhouse.carsharing.model.ExtendedCarsharingModel;
import ru.yandex.yandexbus.inhouse.common.cards.CardStateListener;
import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.utils.network.RxNetworkConnectivity;

import rx.Observable;

public final class CarsharingCardPresenter_Factory implements Factory<CarsharingCardPresenter> {
  /**
   * Applied after construction to fill any injected fields or methods of the presenter that the
   * constructor does not take.
   */
  private final MembersInjector<CarsharingCardPresenter> membersInjector;
  private final Provider<ExtendedCarsharingModel> carsharingModelProvider;
  private final Provider<CarsharingService> carsharingServiceProvider;
  /**
   * Typed as the contract interface rather than CarsharingCardNavigator, matching what
   * Module.provideNavigator returns.
   */
  private final Provider<CarsharingCardContract.Navigator> navigatorProvider;
  private final Provider<LocationService> locationServiceProvider;
  private final Provider<MapProxy> mapProxyProvider;
  private final Provider<Observable<RxNetworkConnectivity.Event>> networkStateObservableProvider;
  private final Provider<CardStateListener> cardStateListenerProvider;

  public CarsharingCardPresenter_Factory(
      MembersInjector<CarsharingCardPresenter> membersInjector,
      Provider<ExtendedCarsharingModel> carsharingModelProvider,
      Provider<CarsharingService> carsharingServiceProvider,
      Provider<CarsharingCardContract.Navigator> navigatorProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<MapProxy> mapProxyProvider,
      Provider<Observable<RxNetworkConnectivity.Event>> networkStateObservableProvider,
      Provider<CardStateListener> cardStateListenerProvider) {  
    // These asserts reject null providers only when assertions are enabled; without them a null
    // gets through until get dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert carsharingModelProvider != null;
    this.carsharingModelProvider = carsharingModelProvider;
    assert carsharingServiceProvider != null;
    this.carsharingServiceProvider = carsharingServiceProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert locationServiceProvider != null;
    this.locationServiceProvider = locationServiceProvider;
    assert mapProxyProvider != null;
    this.mapProxyProvider = mapProxyProvider;
    assert networkStateObservableProvider != null;
    this.networkStateObservableProvider = networkStateObservableProvider;
    assert cardStateListenerProvider != null;
    this.cardStateListenerProvider = cardStateListenerProvider;
  }

  @Override
  public CarsharingCardPresenter get() {  
    // Java evaluates arguments left to right, so the providers are queried in constructor order,
    // from the model to the card state listener. Because the values are passed by position, this
    // list must keep the same order as the CarsharingCardPresenter constructor's parameters.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CarsharingCardPresenter(
            carsharingModelProvider.get(), 
            carsharingServiceProvider.get(), 
            navigatorProvider.get(), 
            locationServiceProvider.get(), 
            mapProxyProvider.get(), 
            networkStateObservableProvider.get(), 
            cardStateListenerProvider.get()));
  }

  /**
   * Static shortcut taking the same parameters, in the same order, as the constructor.
   */
  public static Factory<CarsharingCardPresenter> create(
      MembersInjector<CarsharingCardPresenter> membersInjector,
      Provider<ExtendedCarsharingModel> carsharingModelProvider,
      Provider<CarsharingService> carsharingServiceProvider,
      Provider<CarsharingCardContract.Navigator> navigatorProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<MapProxy> mapProxyProvider,
      Provider<Observable<RxNetworkConnectivity.Event>> networkStateObservableProvider,
      Provider<CardStateListener> cardStateListenerProvider) {  
    return new CarsharingCardPresenter_Factory(
        membersInjector,
        carsharingModelProvider,
        carsharingServiceProvider,
        navigatorProvider,
        locationServiceProvider,
        mapProxyProvider,
        networkStateObservableProvider,
        cardStateListenerProvider);
  }
}
