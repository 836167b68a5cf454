/*
 * Dagger factory for TransportCardPresenter that holds a MembersInjector plus eleven providers,
 * one per constructor argument. On get() it resolves all eleven values, constructs the presenter,
 * then hands it to the members injector for any field or method injection. Injected members are
 * therefore set only after the constructor has returned and cannot be relied on inside it. create
 * builds the same factory from the same twelve arguments.
 */
package ru.yandex.yandexbus.inhouse.transport.card;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.common.cards.CardStateListener;
import ru.yandex.yandexbus.inhouse.favorites.map.TransportFilterMapService;
import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.service.BackNotificationService;
import ru.yandex.yandexbus.inhouse.service.auth.UserManager;
import ru.yandex.yandexbus.inhouse.transport.TransportModel;
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics;
import ru.yandex.yandexbus.inhouse.ymaps.FollowYMapsAnalytics;

public final class TransportCardPresenter_Factory implements Factory<TransportCardPresenter> {
  /**
   * Applies member injection to each new presenter after construction; the presenter's constructor
   * does not receive it.
   */
  private final MembersInjector<TransportCardPresenter> transportCardPresenterMembersInjector;
  /**
   * The card's TransportModel; TransportCardInteractor_Factory also takes a TransportModel
   * provider, and whether both get the same instance depends on those providers.
   */
  private final Provider<TransportModel> transportModelProvider;
  /**
   * Interactor and navigator are requested through their contract interfaces, so whichever
   * implementation the graph binds for each is passed in.
   */
  private final Provider<TransportCardContract.Interactor> interactorProvider;
  private final Provider<TransportCardContract.Navigator> navigatorProvider;
  private final Provider<MapProxy> mapProxyProvider;
  private final Provider<TransportFilterMapService> transportFilterMapServiceProvider;
  private final Provider<CardStateListener> cardStateListenerProvider;
  /**
   * The two analytics source values come from separate providers and are passed as the seventh and
   * eighth constructor arguments, the open source before the show source.
   */
  private final Provider<GenaAppAnalytics.MapOpenTransportViewSource> openSourceProvider;
  private final Provider<GenaAppAnalytics.MapShowTransportCardSource> showSourceProvider;
  private final Provider<UserManager> userManagerProvider;
  private final Provider<FollowYMapsAnalytics> followYMapsAnalyticsProvider;
  private final Provider<BackNotificationService> backNotificationServiceProvider;

  /**
   * The argument order here is the one create uses: the injector comes first, then the providers
   * in constructor order.
   */
  public TransportCardPresenter_Factory(
      MembersInjector<TransportCardPresenter> transportCardPresenterMembersInjector,
      Provider<TransportModel> transportModelProvider,
      Provider<TransportCardContract.Interactor> interactorProvider,
      Provider<TransportCardContract.Navigator> navigatorProvider,
      Provider<MapProxy> mapProxyProvider,
      Provider<TransportFilterMapService> transportFilterMapServiceProvider,
      Provider<CardStateListener> cardStateListenerProvider,
      Provider<GenaAppAnalytics.MapOpenTransportViewSource> openSourceProvider,
      Provider<GenaAppAnalytics.MapShowTransportCardSource> showSourceProvider,
      Provider<UserManager> userManagerProvider,
      Provider<FollowYMapsAnalytics> followYMapsAnalyticsProvider,
      Provider<BackNotificationService> backNotificationServiceProvider) {  
    // All twelve arguments are checked only by assert, so with assertions disabled a null shows up
    // first inside get().
    assert transportCardPresenterMembersInjector != null;
    this.transportCardPresenterMembersInjector = transportCardPresenterMembersInjector;
    assert transportModelProvider != null;
    this.transportModelProvider = transportModelProvider;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert mapProxyProvider != null;
    this.mapProxyProvider = mapProxyProvider;
    assert transportFilterMapServiceProvider != null;
    this.transportFilterMapServiceProvider = transportFilterMapServiceProvider;
    assert cardStateListenerProvider != null;
    this.cardStateListenerProvider = cardStateListenerProvider;
    assert openSourceProvider != null;
    this.openSourceProvider = openSourceProvider;
    assert showSourceProvider != null;
    this.showSourceProvider = showSourceProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert followYMapsAnalyticsProvider != null;
    this.followYMapsAnalyticsProvider = followYMapsAnalyticsProvider;
    assert backNotificationServiceProvider != null;
    this.backNotificationServiceProvider = backNotificationServiceProvider;
  }

  /**
   * Each call yields a new presenter and resolves every provider again, so whether values are
   * per-call or shared depends on how each provider is scoped.
   */
  @Override
  public TransportCardPresenter get() {  
    // The presenter is fully built from eleven providers before injectMembers runs; the result of
    // injectMembers is what callers receive.
    return MembersInjectors.injectMembers(transportCardPresenterMembersInjector, new TransportCardPresenter(
        transportModelProvider.get(),
        interactorProvider.get(),
        navigatorProvider.get(),
        mapProxyProvider.get(),
        transportFilterMapServiceProvider.get(),
        cardStateListenerProvider.get(),
        openSourceProvider.get(),
        showSourceProvider.get(),
        userManagerProvider.get(),
        followYMapsAnalyticsProvider.get(),
        backNotificationServiceProvider.get()));
  }

  /**
   * Static entry point that only forwards its twelve arguments, in the same order, to the
   * constructor; it adds no checks of its own.
   */
  public static Factory<TransportCardPresenter> create(
        MembersInjector<TransportCardPresenter> transportCardPresenterMembersInjector, 
        Provider<TransportModel> transportModelProvider, 
        Provider<TransportCardContract.Interactor> interactorProvider, 
        Provider<TransportCardContract.Navigator> navigatorProvider, 
        Provider<MapProxy> mapProxyProvider, 
        Provider<TransportFilterMapService> transportFilterMapServiceProvider, 
        Provider<CardStateListener> cardStateListenerProvider, 
        Provider<GenaAppAnalytics.MapOpenTransportViewSource> openSourceProvider, 
        Provider<GenaAppAnalytics.MapShowTransportCardSource> showSourceProvider,
        Provider<UserManager> userManagerProvider,
        Provider<FollowYMapsAnalytics> followYMapsAnalyticsProvider,
        Provider<BackNotificationService> backNotificationServiceProvider) {    return new TransportCardPresenter_Factory(
        transportCardPresenterMembersInjector, 
        transportModelProvider, 
        interactorProvider, 
        navigatorProvider, 
        mapProxyProvider, 
        transportFilterMapServiceProvider, 
        cardStateListenerProvider, 
        openSourceProvider, 
        showSourceProvider,
        userManagerProvider,
        followYMapsAnalyticsProvider,
        backNotificationServiceProvider);
  }
}
