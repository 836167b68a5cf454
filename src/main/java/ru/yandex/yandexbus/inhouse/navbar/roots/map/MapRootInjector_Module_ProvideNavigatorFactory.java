/*
 * Dagger factory that supplies MapRootContract.Navigator. It builds a MapRootNavigator around the
 * root navigator provider's current value and passes it through the module's provideNavigator
 * method, returning whatever that method gives back. This class only wires the provider in and
 * enforces a non-null result.
 */
package ru.yandex.yandexbus.inhouse.navbar.roots.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;

public final class MapRootInjector_Module_ProvideNavigatorFactory implements Factory {
    private final MapRootInjector.Module module;
    private final Provider<RootNavigator> rootNavigatorProvider;

    public MapRootInjector_Module_ProvideNavigatorFactory(MapRootInjector.Module module, Provider<RootNavigator> rootNavigatorProvider) {
        assert module != null;
        this.module = module;
        assert rootNavigatorProvider != null;
        this.rootNavigatorProvider = rootNavigatorProvider;
    }

    public MapRootContract.Navigator provideNavigator() {
        // Preconditions.checkNotNull throws NullPointerException with the given message if the
        // module returns null, so get() never hands out null.
        return Preconditions.checkNotNull(this.module.provideNavigator(new MapRootNavigator(this.rootNavigatorProvider.get())), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MapRootContract.Navigator> create(MapRootInjector.Module module, Provider<RootNavigator> rootNavigatorProvider) {
        return new MapRootInjector_Module_ProvideNavigatorFactory(module, rootNavigatorProvider);
    }

    @Override
    public Object get() {
        return this.provideNavigator();
    }
}
