/*
 * Builds RouteDetailsCardPresenter instances for Dagger by holding one Provider for each
 * constructor argument, plus a MembersInjector. Callers get the factory through create or the
 * constructor. Each get call then pulls one value from every provider and passes them by position
 * to the presenter constructor. It runs member injection on the new object before returning it.
 * The factory holds only final references, so one factory can serve many get calls, and each call
 * builds a new presenter.
 */
package ru.yandex.yandexbus.inhouse.route.card;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.common.cards.CardStateListener;
import ru.yandex.yandexbus.inhouse.fragment.route.RouteMapService;
import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.repos.TimeLimitation;
import ru.yandex.yandexbus.inhouse.service.auth.AuthService;
import ru.yandex.yandexbus.inhouse.service.bookmark.BookmarkService;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;
import ru.yandex.yandexbus.inhouse.utils.Screen;

/**
 * Implements Dagger's Factory contract, so code that asks for a Provider of the presenter can call
 * get() without knowing the presenter's twelve constructor dependencies.
 */
public final class RouteDetailsCardPresenter_Factory implements Factory<RouteDetailsCardPresenter> {
  /**
   * Applied only after the constructor returns, so anything it injects is still unset while the
   * presenter constructor runs.
   */
  private final MembersInjector<RouteDetailsCardPresenter> membersInjector;
  private final Provider<RouteDetailsCardContract.Navigator> navigatorProvider;
  private final Provider<MapProxy> mapProxyProvider;
  private final Provider<RouteModel> routeProvider;
  /**
   * Stored under this name but filled from the constructor's timeLimitationProvider parameter; it
   * supplies the fourth presenter constructor argument.
   */
  private final Provider<TimeLimitation> timekeeperProvider;
  private final Provider<BookmarkService> bookmarkServiceProvider;
  private final Provider<AuthService> authServiceProvider;
  private final Provider<RatedRoutesRepository> ratedRoutesRepositoryProvider;
  private final Provider<SettingsService> settingsServiceProvider;
  private final Provider<RouteMapService> routeMapServiceProvider;
  /**
   * Filled from the fromScreenProvider parameter and supplies the tenth presenter constructor
   * argument.
   */
  private final Provider<Screen> screenProvider;
  private final Provider<CardStateListener> cardStateListenerProvider;
  private final Provider<RouteDetailsCardInteractor> interactorProvider;

  public RouteDetailsCardPresenter_Factory(
      MembersInjector<RouteDetailsCardPresenter> routeDetailsCardPresenterMembersInjector,
      Provider<RouteDetailsCardContract.Navigator> navigatorProvider,
      Provider<MapProxy> mapProxyProvider,
      Provider<RouteModel> routeProvider,
      Provider<TimeLimitation> timeLimitationProvider,
      Provider<BookmarkService> bookmarkServiceProvider,
      Provider<AuthService> authServiceProvider,
      Provider<RatedRoutesRepository> ratedRoutesRepositoryProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<RouteMapService> routeMapServiceProvider,
      Provider<Screen> fromScreenProvider,
      Provider<CardStateListener> cardStateListenerProvider,
      Provider<RouteDetailsCardInteractor> interactorProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored without complaint and throws a NullPointerException at the first get call that uses
    // it.
    assert routeDetailsCardPresenterMembersInjector != null;
    this.membersInjector = routeDetailsCardPresenterMembersInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert mapProxyProvider != null;
    this.mapProxyProvider = mapProxyProvider;
    assert routeProvider != null;
    this.routeProvider = routeProvider;
    assert timeLimitationProvider != null;
    this.timekeeperProvider = timeLimitationProvider;
    assert bookmarkServiceProvider != null;
    this.bookmarkServiceProvider = bookmarkServiceProvider;
    assert authServiceProvider != null;
    this.authServiceProvider = authServiceProvider;
    assert ratedRoutesRepositoryProvider != null;
    this.ratedRoutesRepositoryProvider = ratedRoutesRepositoryProvider;
    assert settingsServiceProvider != null;
    this.settingsServiceProvider = settingsServiceProvider;
    assert routeMapServiceProvider != null;
    this.routeMapServiceProvider = routeMapServiceProvider;
    assert fromScreenProvider != null;
    this.screenProvider = fromScreenProvider;
    assert cardStateListenerProvider != null;
    this.cardStateListenerProvider = cardStateListenerProvider;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public RouteDetailsCardPresenter get() {
    // Java evaluates the arguments left to right, so the providers are queried in field order,
    // navigator first and interactor last. An exception from any one of them stops the call before
    // the presenter is built, so no partly built presenter is returned. injectMembers then injects
    // into the new instance and returns that same object.
    return MembersInjectors.injectMembers(
        membersInjector,
        new RouteDetailsCardPresenter(
            navigatorProvider.get(),
            mapProxyProvider.get(),
            routeProvider.get(),
            timekeeperProvider.get(),
            bookmarkServiceProvider.get(),
            authServiceProvider.get(),
            ratedRoutesRepositoryProvider.get(),
            settingsServiceProvider.get(),
            routeMapServiceProvider.get(),
            screenProvider.get(),
            cardStateListenerProvider.get(),
            interactorProvider.get()));
  }

  /**
   * Static entry point that forwards every argument unchanged, in the same order, to the
   * constructor. It returns the result typed as the Factory interface, so callers depend only on
   * that contract and not on this class.
   */
  public static Factory<RouteDetailsCardPresenter> create(
      MembersInjector<RouteDetailsCardPresenter> routeDetailsCardPresenterMembersInjector,
      Provider<RouteDetailsCardContract.Navigator> navigatorProvider,
      Provider<MapProxy> mapProxyProvider,
      Provider<RouteModel> routeProvider,
      Provider<TimeLimitation> timeLimitationProvider,
      Provider<BookmarkService> bookmarkServiceProvider,
      Provider<AuthService> authServiceProvider,
      Provider<RatedRoutesRepository> ratedRoutesRepositoryProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<RouteMapService> routeMapServiceProvider,
      Provider<Screen> fromScreenProvider,
      Provider<CardStateListener> cardStateListenerProvider,
      Provider<RouteDetailsCardInteractor> interactorProvider) {
    return new RouteDetailsCardPresenter_Factory(
        routeDetailsCardPresenterMembersInjector,
        navigatorProvider,
        mapProxyProvider,
        routeProvider,
        timeLimitationProvider,
        bookmarkServiceProvider,
        authServiceProvider,
        ratedRoutesRepositoryProvider,
        settingsServiceProvider,
        routeMapServiceProvider,
        fromScreenProvider,
        cardStateListenerProvider,
        interactorProvider);
  }
}
