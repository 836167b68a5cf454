/*
 * Builds a RouteDetailsPresenter on each get call. It pulls all seven constructor dependencies
 * from their providers, constructs the presenter and passes it through the members injector before
 * returning it. The constructor only stores the injector and providers, and each assert rejects a
 * null one only when Java assertions are enabled. No presenter is cached here, so two get calls
 * yield two separate presenters sharing whatever instances the providers return.
 */
package ru.yandex.yandexbus.inhouse.fragment.route.details;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.service.auth.AuthService;
import ru.yandex.yandexbus.inhouse.service.bookmark.BookmarkService;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;
import ru.yandex.yandexbus.inhouse.utils.Screen;

public final class RouteDetailsPresenter_Factory implements Factory<RouteDetailsPresenter> {
  /**
   * This injector receives the presenter only after its constructor has run, so any field
   * injection it performs sees a fully built object.
   */
  private final MembersInjector<RouteDetailsPresenter>
      routeDetailsPresenterMembersInjector;

  private final Provider<RouteDetailsContract.Navigator> navigatorProvider;

  /**
   * Supplies the route the presenter shows; the presenter keeps that same object and sets its
   * bookmarked flag after a successful toggle.
   */
  private final Provider<RouteModel> routeProvider;

  private final Provider<BookmarkService> bookmarkServiceProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<RatedRoutesRepository> ratedRoutesRepositoryProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  /**
   * Supplies the origin screen, which the presenter compares with ROUTE_VARIANTS to decide whether
   * to set the rated state on attach.
   */
  private final Provider<Screen> fromScreenProvider;

  @Override
  public RouteDetailsPresenter get() {
    return createPresenter();
  }

  public RouteDetailsPresenter_Factory(
      MembersInjector<RouteDetailsPresenter> routeDetailsPresenterMembersInjector,
      Provider<RouteDetailsContract.Navigator> navigatorProvider,
      Provider<RouteModel> routeProvider,
      Provider<BookmarkService> bookmarkServiceProvider,
      Provider<AuthService> authServiceProvider,
      Provider<RatedRoutesRepository> ratedRoutesRepositoryProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<Screen> fromScreenProvider) {
    assert routeDetailsPresenterMembersInjector != null;
    this.routeDetailsPresenterMembersInjector = routeDetailsPresenterMembersInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert routeProvider != null;
    this.routeProvider = routeProvider;
    assert bookmarkServiceProvider != null;
    this.bookmarkServiceProvider = bookmarkServiceProvider;
    assert authServiceProvider != null;
    this.authServiceProvider = authServiceProvider;
    assert ratedRoutesRepositoryProvider != null;
    this.ratedRoutesRepositoryProvider = ratedRoutesRepositoryProvider;
    assert settingsServiceProvider != null;
    this.settingsServiceProvider = settingsServiceProvider;
    assert fromScreenProvider != null;
    this.fromScreenProvider = fromScreenProvider;
  }

  /**
   * Providers are read in the constructor's parameter order: navigator, route, bookmark service,
   * auth service, rated-routes repository, settings service, then the origin screen.
   * MembersInjectors.injectMembers hands the new instance to the injector and returns that same
   * instance.
   */
  public RouteDetailsPresenter createPresenter() {
    return MembersInjectors.injectMembers(
        routeDetailsPresenterMembersInjector,
        new RouteDetailsPresenter(
            navigatorProvider.get(),
            routeProvider.get(),
            bookmarkServiceProvider.get(),
            authServiceProvider.get(),
            ratedRoutesRepositoryProvider.get(),
            settingsServiceProvider.get(),
            fromScreenProvider.get()));
  }

  /**
   * A static shortcut to the constructor, taking the same arguments in the same order and
   * returning the result typed as the Factory interface.
   */
  public static Factory<RouteDetailsPresenter> create(
      MembersInjector<RouteDetailsPresenter> routeDetailsPresenterMembersInjector,
      Provider<RouteDetailsContract.Navigator> navigatorProvider,
      Provider<RouteModel> routeProvider,
      Provider<BookmarkService> bookmarkServiceProvider,
      Provider<AuthService> authServiceProvider,
      Provider<RatedRoutesRepository> ratedRoutesRepositoryProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<Screen> fromScreenProvider) {
    return new RouteDetailsPresenter_Factory(
        routeDetailsPresenterMembersInjector,
        navigatorProvider,
        routeProvider,
        bookmarkServiceProvider,
        authServiceProvider,
        ratedRoutesRepositoryProvider,
        settingsServiceProvider,
        fromScreenProvider);
  }
}
