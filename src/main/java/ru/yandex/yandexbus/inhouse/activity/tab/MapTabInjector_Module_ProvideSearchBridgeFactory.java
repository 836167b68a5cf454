/*
 * Supplies a SearchBridge for dependency injection by calling the module's provideSearchBridge on
 * every get() with no caching. A null result is turned into a NullPointerException, and create
 * builds the same factory as the constructor.
 */
package ru.yandex.yandexbus.inhouse.activity.tab;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.search.suggest.SearchBridge;

public final class MapTabInjector_Module_ProvideSearchBridgeFactory implements Factory<SearchBridge> {
    private final MapTabInjector.Module module;

    public MapTabInjector_Module_ProvideSearchBridgeFactory(MapTabInjector.Module module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public SearchBridge get() {
        return Preconditions.checkNotNull(module.provideSearchBridge(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SearchBridge> create(MapTabInjector.Module module) {
        return new MapTabInjector_Module_ProvideSearchBridgeFactory(module);
    }
}
