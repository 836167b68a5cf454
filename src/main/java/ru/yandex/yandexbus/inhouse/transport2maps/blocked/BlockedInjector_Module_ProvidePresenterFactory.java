/*
 * Dagger factory that supplies `BlockedContract.Presenter` by handing a `BlockedPresenter` from
 * its provider to the injector module's `providePresenter`.
 */
package ru.yandex.yandexbus.inhouse.transport2maps.blocked;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BlockedInjector_Module_ProvidePresenterFactory implements Factory<BlockedContract.Presenter> {

    private Provider<BlockedPresenter> presenterProvider;

    public BlockedInjector_Module_ProvidePresenterFactory(Provider<BlockedPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static BlockedContract.Presenter providePresenter(BlockedPresenter presenter) {
        // A fresh module instance is made per call. A null result throws instead of being
        // returned.
        return Preconditions.checkNotNull(new BlockedInjector.Module().providePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final BlockedContract.Presenter get() {
        return providePresenter(presenterProvider.get());
    }
}
