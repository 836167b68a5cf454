/*
 * Dagger factory that supplies the call-taxi action navigator under its contract type. Each get
 * asks the wrapped provider for a CallTaxiActionNavigator, hands it to the module's static
 * callTaxiActionNavigator method and returns that result, so whether callers share one instance
 * depends on the provider passed to create.
 */
package ru.yandex.yandexbus.inhouse.navbar.roots.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.taxi.call.CallTaxiActionContract;
import ru.yandex.yandexbus.inhouse.taxi.call.CallTaxiActionNavigator;

public final class MapRootInjector_Module_CallTaxiActionNavigatorFactory implements Factory {
    private final MapRootInjector.Module module;
    private final Provider<CallTaxiActionNavigator> provider;

    private MapRootInjector_Module_CallTaxiActionNavigatorFactory(MapRootInjector.Module module,
                                                                  Provider<CallTaxiActionNavigator> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        // A null from the module method fails here with a NullPointerException carrying this
        // message, before it can reach any injection point.
        return (CallTaxiActionContract.Navigator) Preconditions.checkNotNull(MapRootInjector.Module.callTaxiActionNavigator(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static MapRootInjector_Module_CallTaxiActionNavigatorFactory create(MapRootInjector.Module module,
                                                                               Provider<CallTaxiActionNavigator> provider) {
        return new MapRootInjector_Module_CallTaxiActionNavigatorFactory(module, provider);
    }
}
