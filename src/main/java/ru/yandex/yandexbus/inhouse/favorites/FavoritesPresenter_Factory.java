/*
 * Builds favorites presenters. Each get fetches the navigator, auth service, interactor and user
 * manager from their providers, constructs the presenter with them, then runs the members injector
 * on the result before returning it.
 */
package ru.yandex.yandexbus.inhouse.favorites;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.favorites.model.FavoritesInteractor;
import ru.yandex.yandexbus.inhouse.service.auth.AuthService;
import ru.yandex.yandexbus.inhouse.service.auth.UserManager;

public final class FavoritesPresenter_Factory implements Factory {
    private final Provider<AuthService> authServiceProvider;
    private final MembersInjector<FavoritesPresenter> membersInjector;
    private final Provider<FavoritesContract.Navigator> navigatorProvider;
    private final Provider<FavoritesInteractor> interactorProvider;
    private final Provider<UserManager> userManagerProvider;

    @Override
    public Object get() {
        return createPresenter();
    }

    /**
     * Argument order differs from field order. The create method mirrors this constructor, so
     * callers must pass providers in this sequence. The asserts reject null only when the JVM runs
     * with assertions enabled.
     */
    public FavoritesPresenter_Factory(MembersInjector<FavoritesPresenter> membersInjector, Provider<FavoritesContract.Navigator> navigatorProvider, Provider<AuthService> authServiceProvider, Provider<FavoritesInteractor> interactorProvider, Provider<UserManager> userManagerProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert authServiceProvider != null;
        this.authServiceProvider = authServiceProvider;
        assert interactorProvider != null;
        this.interactorProvider = interactorProvider;
        assert userManagerProvider != null;
        this.userManagerProvider = userManagerProvider;
    }

    public FavoritesPresenter createPresenter() {
        // Constructor injection comes first, then field and method injection through the members
        // injector. Injected members are therefore not yet set while the constructor runs.
        return MembersInjectors.injectMembers(this.membersInjector, new FavoritesPresenter(this.navigatorProvider.get(), this.authServiceProvider.get(), this.interactorProvider.get(), this.userManagerProvider.get()));
    }

    public static Factory<FavoritesPresenter> create(MembersInjector<FavoritesPresenter> membersInjector, Provider<FavoritesContract.Navigator> navigatorProvider, Provider<AuthService> authServiceProvider, Provider<FavoritesInteractor> interactorProvider, Provider<UserManager> userManagerProvider) {
        return new FavoritesPresenter_Factory(membersInjector, navigatorProvider, authServiceProvider, interactorProvider, userManagerProvider);
    }
}
