/*
 * Dagger factory that builds a PromoCodesButtonNavigator around the root navigator. create() is
 * the only way to obtain the factory, and each get() resolves the provider and returns a new
 * navigator.
 */
package ru.yandex.yandexbus.inhouse.account.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;

public final class PromoCodesButtonNavigator_Factory implements Factory {
    private final Provider<RootNavigator> rootNavigator;

    private PromoCodesButtonNavigator_Factory(Provider<RootNavigator> rootNavigator) {
        this.rootNavigator = rootNavigator;
    }

    public static PromoCodesButtonNavigator_Factory create(Provider<RootNavigator> rootNavigator) {
        return new PromoCodesButtonNavigator_Factory(rootNavigator);
    }

    @Override
    public final Object get() {
        return new PromoCodesButtonNavigator(this.rootNavigator.get());
    }
}
