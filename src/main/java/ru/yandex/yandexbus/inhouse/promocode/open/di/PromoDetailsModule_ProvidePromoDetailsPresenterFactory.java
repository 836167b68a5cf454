/*
 * Dagger factory that supplies PromoDetailsContract.Presenter by taking a PromoDetailsPresenter
 * from its provider and passing it through the module's providePresenter, which returns it as the
 * interface type.
 */
package ru.yandex.yandexbus.inhouse.promocode.open.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.promocode.open.PromoDetailsContract;
import ru.yandex.yandexbus.inhouse.promocode.open.PromoDetailsPresenter;

public final class PromoDetailsModule_ProvidePromoDetailsPresenterFactory implements Factory {
    private final PromoDetailsModule module;

    private final Provider<PromoDetailsPresenter> presenterProvider;

    public PromoDetailsModule_ProvidePromoDetailsPresenterFactory(
            PromoDetailsModule module, Provider<PromoDetailsPresenter> presenterProvider) {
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

    public PromoDetailsContract.Presenter create() {
        // The provider is queried on every call, so no presenter is kept here, and a null result
        // from the module fails with a NullPointerException carrying the message below.
        return Preconditions.checkNotNull(
                module.providePresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PromoDetailsContract.Presenter> newInstance(
            PromoDetailsModule module, Provider<PromoDetailsPresenter> presenterProvider) {
        return new PromoDetailsModule_ProvidePromoDetailsPresenterFactory(module, presenterProvider);
    }
}
