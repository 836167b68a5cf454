/*
 * Dagger factory that supplies RoadEventAddContract.Presenter by taking a RoadEventAddPresenter
 * from its provider and passing it through the module's providePresenter, which returns it as the
 * interface type.
 */
package ru.yandex.yandexbus.inhouse.road.events.add.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.road.events.add.RoadEventAddContract;
import ru.yandex.yandexbus.inhouse.road.events.add.RoadEventAddPresenter;

public final class RoadEventAddModule_ProvidePresenterFactory implements Factory {
    private final RoadEventAddModule module;

    private final Provider<RoadEventAddPresenter> presenterProvider;

    public RoadEventAddModule_ProvidePresenterFactory(
            RoadEventAddModule module, Provider<RoadEventAddPresenter> presenterProvider) {
        // The null checks use Java assert, so they take effect only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public Object get() {
        return create();
    }

    public RoadEventAddContract.Presenter create() {
        // The provider is queried on every call, and a null result from the module fails with a
        // NullPointerException carrying the message below.
        return Preconditions.checkNotNull(
                module.providePresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RoadEventAddContract.Presenter> newInstance(
            RoadEventAddModule module, Provider<RoadEventAddPresenter> presenterProvider) {
        return new RoadEventAddModule_ProvidePresenterFactory(module, presenterProvider);
    }
}
