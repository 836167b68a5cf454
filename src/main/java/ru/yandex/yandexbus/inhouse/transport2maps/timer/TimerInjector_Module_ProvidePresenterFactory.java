/*
 * Dagger factory that supplies TimerContract.Presenter by resolving a TimerPresenter and passing
 * it through the module's bindPresenter.
 */
package ru.yandex.yandexbus.inhouse.transport2maps.timer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TimerInjector_Module_ProvidePresenterFactory implements Factory {
    private Provider<TimerPresenter> presenterProvider;

    public TimerInjector_Module_ProvidePresenterFactory(Provider<TimerPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static TimerContract.Presenter providePresenter(TimerPresenter presenter) {
        // Dagger's checkNotNull throws NullPointerException with this message if bindPresenter
        // returns null, since the binding is not marked nullable.
        return Preconditions.checkNotNull(TimerInjector.Module.bindPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final Object get() {
        return providePresenter(this.presenterProvider.get());
    }
}
