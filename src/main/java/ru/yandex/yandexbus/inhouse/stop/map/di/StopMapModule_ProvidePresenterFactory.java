/*
 * Provides StopMapContract.Presenter by taking a StopMapPresenter from the stored provider and
 * passing it through StopMapModule.providePresenter, with a null check on the result.
 */
package ru.yandex.yandexbus.inhouse.stop.map.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.stop.map.StopMapContract;
import ru.yandex.yandexbus.inhouse.stop.map.StopMapPresenter;

public final class StopMapModule_ProvidePresenterFactory implements Factory {
    private final StopMapModule module;
    private final Provider<StopMapPresenter> presenterProvider;

    private StopMapModule_ProvidePresenterFactory(StopMapModule stopMapModule, Provider<StopMapPresenter> provider) {
        this.module = stopMapModule;
        this.presenterProvider = provider;
    }

    public static StopMapModule_ProvidePresenterFactory create(StopMapModule stopMapModule, Provider<StopMapPresenter> provider) {
        return new StopMapModule_ProvidePresenterFactory(stopMapModule, provider);
    }

    @Override
    public final Object get() {
        // checkNotNull throws a NullPointerException with this message when the result is null;
        // since the module returns its argument, that happens only when the presenter provider
        // yields null.
        return (StopMapContract.Presenter) Preconditions.checkNotNull(StopMapModule.providePresenter(this.presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
