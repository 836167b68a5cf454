/*
 * Lets Dagger build an Observable of network connectivity events. get first takes a Context from
 * the injected provider, then hands it to ApplicationModule.provideConnectivityEventObservable.
 */
package ru.yandex.yandexbus.inhouse.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.utils.network.RxNetworkConnectivity;

import rx.Observable;

public final class ApplicationModule_ProvideConnectivityEventObservableFactory implements Factory<Observable<RxNetworkConnectivity.Event>> {
    private final ApplicationModule module;
    /**
     * A provider rather than a Context, so the Context is looked up anew at each get instead of
     * when the factory is built.
     */
    private final Provider<Context> contextProvider;

    public ApplicationModule_ProvideConnectivityEventObservableFactory(ApplicationModule module, Provider<Context> contextProvider) {
        // These asserts run only with Java assertions enabled.
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public Observable<RxNetworkConnectivity.Event> get() {
        return Preconditions.checkNotNull(
                module.provideConnectivityEventObservable(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Observable<RxNetworkConnectivity.Event>> create(ApplicationModule module, Provider<Context> contextProvider) {
        return new ApplicationModule_ProvideConnectivityEventObservableFactory(module, contextProvider);
    }
}
