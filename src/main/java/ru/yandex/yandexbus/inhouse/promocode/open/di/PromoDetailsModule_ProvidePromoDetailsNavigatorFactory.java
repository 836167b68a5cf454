/*
 * Dagger factory that supplies PromoDetailsContract.Navigator by taking a PromoDetailsNavigator
 * from its provider and passing it through the module's provideNavigator, which returns it as the
 * interface type.
 */
package ru.yandex.yandexbus.inhouse.promocode.open.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.promocode.open.PromoDetailsContract;
import ru.yandex.yandexbus.inhouse.promocode.open.PromoDetailsNavigator;

public final class PromoDetailsModule_ProvidePromoDetailsNavigatorFactory implements Factory {
    private final PromoDetailsModule module;

    /**
     * Whether this provider returns a shared or a new navigator is decided where the provider is
     * built, not here.
     */
    private final Provider<PromoDetailsNavigator> navigatorProvider;

    public PromoDetailsModule_ProvidePromoDetailsNavigatorFactory(
            PromoDetailsModule module, Provider<PromoDetailsNavigator> navigatorProvider) {
        assert module != null;
        this.module = module;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public Object get() {
        return create();
    }

    public PromoDetailsContract.Navigator create() {
        // The provider is queried on every call, and a null result from the module fails with a
        // NullPointerException carrying the message below.
        return Preconditions.checkNotNull(
                module.provideNavigator(navigatorProvider.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PromoDetailsContract.Navigator> newInstance(
            PromoDetailsModule module, Provider<PromoDetailsNavigator> navigatorProvider) {
        return new PromoDetailsModule_ProvidePromoDetailsNavigatorFactory(module, navigatorProvider);
    }
}
