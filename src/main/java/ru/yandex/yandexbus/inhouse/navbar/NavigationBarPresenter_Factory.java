/*
 * Dagger factory for NavigationBarPresenter. Each get() builds a presenter from the navigator
 * provider's value and then runs the members injector on that same instance, so field injection
 * always follows constructor injection. The static create() wraps the constructor.
 */
package ru.yandex.yandexbus.inhouse.navbar;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NavigationBarPresenter_Factory implements Factory {
    private final MembersInjector<NavigationBarPresenter> membersInjector;
    private final Provider<NavigationBarContract.Navigator> navigatorProvider;

    public NavigationBarPresenter_Factory(MembersInjector<NavigationBarPresenter> members, Provider<NavigationBarContract.Navigator> navigatorProvider) {
        assert members != null;
        this.membersInjector = members;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
    }

    public NavigationBarPresenter createNavigationBarPresenter() {
        // The members injector is applied to the freshly built object and that object is returned,
        // so callers receive a presenter whose injected fields are already set.
        return MembersInjectors.injectMembers(this.membersInjector, new NavigationBarPresenter(this.navigatorProvider.get()));
    }

    public static Factory<NavigationBarPresenter> create(MembersInjector<NavigationBarPresenter> members, Provider<NavigationBarContract.Navigator> navigatorProvider) {
        return new NavigationBarPresenter_Factory(members, navigatorProvider);
    }

    @Override
    public Object get() {
        return this.createNavigationBarPresenter();
    }
}
