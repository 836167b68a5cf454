/*
 * Turns the concrete presenter from its provider into the contract Presenter type through the
 * Module's static method, rejecting a null result.
 */
package ru.yandex.yandexbus.inhouse.road.events.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoadEventCardInjector_Module_ProvidePresenterFactory implements Factory<RoadEventCardContract.Presenter> {
    private Provider<RoadEventCardPresenter> presenterProvider;

    public RoadEventCardInjector_Module_ProvidePresenterFactory(Provider<RoadEventCardPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public final RoadEventCardContract.Presenter get() {
        // A fresh provider lookup happens on each get, so whether instances are shared depends on
        // that provider.
        return proxyProvidePresenter(presenterProvider.get());
    }

    /**
     * Usable without a factory instance when the presenter is already at hand.
     */
    public static RoadEventCardContract.Presenter proxyProvidePresenter(RoadEventCardPresenter presenter) {
        return Preconditions.checkNotNull(RoadEventCardInjector.Module.providePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
