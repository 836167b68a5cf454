/*
 * Dagger factory that builds FavoriteRoutesPresenter from four providers and then runs member
 * injection on the new instance. create wraps the constructor, and each get call asks every
 * provider for a value and builds a fresh presenter, so presenters are not cached here.
 */
package ru.yandex.yandexbus.inhouse.favorites.routes;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager;
import ru.yandex.yandexbus.inhouse.domain.favorites.FavoriteRoutesResolveUseCase;
import ru.yandex.yandexbus.inhouse.service.auth.AuthService;

public final class FavoriteRoutesPresenter_Factory implements Factory<FavoriteRoutesPresenter> {
  private final MembersInjector<FavoriteRoutesPresenter> membersInjector;
  private final Provider<FavoriteRoutesContract.Navigator> navigatorProvider;
  private final Provider<AuthService> authServiceProvider;
  private final Provider<DataSyncManager> dataSyncManagerProvider;
  private final Provider<FavoriteRoutesResolveUseCase> resolveUseCaseProvider;

  public FavoriteRoutesPresenter_Factory(
      MembersInjector<FavoriteRoutesPresenter> favoriteRoutesPresenterMembersInjector,
      Provider<FavoriteRoutesContract.Navigator> navigatorProvider,
      Provider<AuthService> authServiceProvider,
      Provider<DataSyncManager> dataSyncManagerProvider,
      Provider<FavoriteRoutesResolveUseCase> favoriteRoutesResolverProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, at get.
    assert favoriteRoutesPresenterMembersInjector != null;
    this.membersInjector = favoriteRoutesPresenterMembersInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert authServiceProvider != null;
    this.authServiceProvider = authServiceProvider;
    assert dataSyncManagerProvider != null;
    this.dataSyncManagerProvider = dataSyncManagerProvider;
    assert favoriteRoutesResolverProvider != null;
    this.resolveUseCaseProvider = favoriteRoutesResolverProvider;
  }

  @Override
  public FavoriteRoutesPresenter get() {
    // Provider values are passed in constructor order: navigator, auth service, data sync manager,
    // resolve use case; injectMembers returns the same instance after injecting its members.
    return MembersInjectors.injectMembers(membersInjector, new FavoriteRoutesPresenter(
        navigatorProvider.get(),
        authServiceProvider.get(),
        dataSyncManagerProvider.get(),
        resolveUseCaseProvider.get()));
  }

  /**
   * Static entry point that only forwards its arguments to the constructor, in the same order.
   */
  public static Factory<FavoriteRoutesPresenter> create(
      MembersInjector<FavoriteRoutesPresenter> favoriteRoutesPresenterMembersInjector,
      Provider<FavoriteRoutesContract.Navigator> navigatorProvider,
      Provider<AuthService> authServiceProvider,
      Provider<DataSyncManager> dataSyncManagerProvider,
      Provider<FavoriteRoutesResolveUseCase> favoriteRoutesResolverProvider) {
    return new FavoriteRoutesPresenter_Factory(
        favoriteRoutesPresenterMembersInjector,
        navigatorProvider,
        authServiceProvider,
        dataSyncManagerProvider,
        favoriteRoutesResolverProvider);
  }
}
