/*
 * Dagger factory that produces a FavoritesControlsPresenter from four providers: settings, user
 * manager, favorites interactor and screen change notifier. create is the only way to obtain the
 * factory. Each get resolves all four providers and builds a fresh presenter.
 */
package ru.yandex.yandexbus.inhouse.view.mapcontrols.favorites;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.favorites.model.FavoritesInteractor;
import ru.yandex.yandexbus.inhouse.navigation.ScreenChangesNotifier;
import ru.yandex.yandexbus.inhouse.service.auth.UserManager;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;

public final class FavoritesControlsPresenter_Factory implements Factory<FavoritesControlsPresenter> {
  private final Provider<SettingsService> settingsServiceProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<FavoritesInteractor> favoritesInteractorProvider;

  private final Provider<ScreenChangesNotifier> screenChangesNotifierProvider;

  /**
   * Just stores the providers without calling them, so nothing is resolved until get runs.
   */
  private FavoritesControlsPresenter_Factory(Provider<SettingsService> settingsServiceProvider,
      Provider<UserManager> userManagerProvider,
      Provider<FavoritesInteractor> favoritesInteractorProvider,
      Provider<ScreenChangesNotifier> screenChangesNotifierProvider) {
    this.settingsServiceProvider = settingsServiceProvider;
    this.userManagerProvider = userManagerProvider;
    this.favoritesInteractorProvider = favoritesInteractorProvider;
    this.screenChangesNotifierProvider = screenChangesNotifierProvider;
  }

  @Override
  public FavoritesControlsPresenter get() {
    // The providers are queried in the same order as the presenter's constructor parameters. If
    // one throws, the exception leaves get and no presenter is built.
    return new FavoritesControlsPresenter(
        settingsServiceProvider.get(), 
        userManagerProvider.get(), 
        favoritesInteractorProvider.get(), 
        screenChangesNotifierProvider.get());
  }

  /**
   * Static creator that stands in for the private constructor.
   */
  public static FavoritesControlsPresenter_Factory create(
      Provider<SettingsService> settingsServiceProvider,
      Provider<UserManager> userManagerProvider,
      Provider<FavoritesInteractor> favoritesInteractorProvider,
      Provider<ScreenChangesNotifier> screenChangesNotifierProvider) {
    return new FavoritesControlsPresenter_Factory(settingsServiceProvider, userManagerProvider, favoritesInteractorProvider, screenChangesNotifierProvider);
  }
}
