/*
 * Dagger factory for the presenter binding. get fetches a BlockingPresenter from its provider and
 * passes it through the module method.
 */
package ru.yandex.yandexbus.inhouse.blocking.interstitial;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BlockingInjector_Module_ProvidePresenterFactory implements Factory {
    private Provider<BlockingPresenter> presenterProvider;

    public BlockingInjector_Module_ProvidePresenterFactory(Provider<BlockingPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public final Object get() {
        return providePresenter(this.presenterProvider.get());
    }

    /**
     * Throws NullPointerException with the given message if the module method returns null.
     */
    public static BlockingContract.Presenter providePresenter(BlockingPresenter presenter) {
        return Preconditions.checkNotNull(BlockingInjector.Module.providePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
