/*
 * Dagger factory for the transport card interactor binding. get() takes a TransportCardInteractor
 * from the injected provider, passes it to the module's static provideInteractor, and returns the
 * result as the contract Interactor.
 */
package ru.yandex.yandexbus.inhouse.transport.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransportCardInjector_Module_ProvideInteractorFactory implements Factory<TransportCardContract.Interactor> {
    private Provider<TransportCardInteractor> interactorProvider;

    public TransportCardInjector_Module_ProvideInteractorFactory(Provider<TransportCardInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override
    public final TransportCardContract.Interactor get() {
        return provideInteractor(this.interactorProvider.get());
    }

    public static TransportCardContract.Interactor provideInteractor(TransportCardInteractor interactor) {
        // checkNotNull throws NullPointerException with this message if the module method returns
        // null.
        return Preconditions.checkNotNull(TransportCardInjector.Module.provideInteractor(interactor), "Cannot return null from a non-@Nullable @Provides method");
    }
}
