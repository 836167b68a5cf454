package ru.yandex.yandexbus.inhouse.search.list;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.common.cards.CardStateListener;
import ru.yandex.yandexbus.inhouse.layers.GeoObjectTypeParser;
import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.search.SharedSearchState;
import ru.yandex.yandexbus.inhouse.search.service.SearchQueryManager;
import ru.yandex.yandexbus.inhouse.service.BackNotificationService;
import ru.yandex.yandexbus.inhouse.ui.main.StatusBarController;

/**
 * Builds SearchListPresenter instances from ten dependency providers. create() only stores the
 * providers, and each get() pulls one value from every provider and passes them to the presenter
 * constructor in a fixed order. Nothing is cached here, so every get() yields a new presenter.
 * Whether the dependencies themselves are shared between presenters depends on how each provider
 * is scoped.
 */
public final class SearchListPresenter_Factory implements Factory<SearchListPresenter> {
  /**
   * The provider fields are read only in get(), and their order mirrors the constructor arguments
   * there.
   */
  private final Provider<SearchQueryManager> searchQueryManagerProvider;
  private final Provider<SearchListContract.Navigator> navigatorProvider;
  private final Provider<MapProxy> mapProxyProvider;
  private final Provider<SearchListArgs> argsProvider;
  private final Provider<CardStateListener> cardStateListenerProvider;
  private final Provider<SharedSearchState> sharedSearchStateProvider;
  private final Provider<StatusBarController> statusBarControllerProvider;
  private final Provider<GeoObjectTypeParser> geoObjectTypeParserProvider;
  private final Provider<BackNotificationService> backNotificationServiceProvider;
  private final Provider<SearchListAnalyticsSender> analyticsSenderProvider;

  /**
   * Private, so callers must go through create(). It only stores the providers and calls none of
   * them, so no dependency is resolved until get() runs.
   */
  private SearchListPresenter_Factory(Provider<SearchQueryManager> searchQueryManagerProvider,
      Provider<SearchListContract.Navigator> navigatorProvider, Provider<MapProxy> mapProxyProvider,
      Provider<SearchListArgs> argsProvider, Provider<CardStateListener> cardStateListenerProvider,
      Provider<SharedSearchState> sharedSearchStateProvider,
      Provider<StatusBarController> statusBarControllerProvider,
      Provider<GeoObjectTypeParser> geoObjectTypeParserProvider,
      Provider<BackNotificationService> backNotificationServiceProvider,
      Provider<SearchListAnalyticsSender> analyticsSenderProvider) {
    this.searchQueryManagerProvider = searchQueryManagerProvider;
    this.navigatorProvider = navigatorProvider;
    this.mapProxyProvider = mapProxyProvider;
    this.argsProvider = argsProvider;
    this.cardStateListenerProvider = cardStateListenerProvider;
    this.sharedSearchStateProvider = sharedSearchStateProvider;
    this.statusBarControllerProvider = statusBarControllerProvider;
    this.geoObjectTypeParserProvider = geoObjectTypeParserProvider;
    this.backNotificationServiceProvider = backNotificationServiceProvider;
    this.analyticsSenderProvider = analyticsSenderProvider;
  }

  @Override
  public final SearchListPresenter get() {
    // Java evaluates these arguments left to right, so the search query manager is obtained first
    // and the analytics sender last. Any side effects of creating the dependencies happen in that
    // order. An exception from any provider aborts the call before a presenter is built.
    return new SearchListPresenter(searchQueryManagerProvider.get(), navigatorProvider.get(),
        mapProxyProvider.get(), argsProvider.get(), cardStateListenerProvider.get(),
        sharedSearchStateProvider.get(), statusBarControllerProvider.get(),
        geoObjectTypeParserProvider.get(), backNotificationServiceProvider.get(),
        analyticsSenderProvider.get());
  }

  /**
   * Returns a new factory on each call, unlike SearchListAnalyticsSender_Factory.create(), which
   * always returns the same instance. The providers are stored but not called, so they may still
   * be unable to produce values when this runs, as long as they can by the time get() is called.
   */
  public static SearchListPresenter_Factory create(
      Provider<SearchQueryManager> searchQueryManagerProvider,
      Provider<SearchListContract.Navigator> navigatorProvider,
      Provider<MapProxy> mapProxyProvider, Provider<SearchListArgs> argsProvider,
      Provider<CardStateListener> cardStateListenerProvider,
      Provider<SharedSearchState> sharedSearchStateProvider,
      Provider<StatusBarController> statusBarControllerProvider,
      Provider<GeoObjectTypeParser> geoObjectTypeParserProvider,
      Provider<BackNotificationService> backNotificationServiceProvider,
      Provider<SearchListAnalyticsSender> analyticsSenderProvider) {
    return new SearchListPresenter_Factory(searchQueryManagerProvider, navigatorProvider,
        mapProxyProvider, argsProvider, cardStateListenerProvider, sharedSearchStateProvider,
        statusBarControllerProvider, geoObjectTypeParserProvider, backNotificationServiceProvider,
        analyticsSenderProvider);
  }
}
