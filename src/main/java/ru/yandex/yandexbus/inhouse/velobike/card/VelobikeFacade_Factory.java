/*
 * Supplies VelobikeFacade instances through dagger, either from a NetworkInfoProvider provider or
 * directly through newInstance.
 */
package ru.yandex.yandexbus.inhouse.velobike.card;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.utils.network.NetworkInfoProvider;

public final class VelobikeFacade_Factory implements Factory<VelobikeFacade> {
    private Provider<NetworkInfoProvider> networkInfoProvider;

    public VelobikeFacade_Factory(Provider<NetworkInfoProvider> networkInfoProvider) {
        this.networkInfoProvider = networkInfoProvider;
    }

    public static VelobikeFacade newInstance(NetworkInfoProvider networkInfoProvider) {
        return new VelobikeFacade(networkInfoProvider);
    }

    /**
     * The provider is read on each call rather than at construction, so every facade gets whatever
     * NetworkInfoProvider the provider returns at that moment.
     */
    @Override
    public final VelobikeFacade get() {
        // 这里返回一个新实例
        return new VelobikeFacade(networkInfoProvider.get());
    }
}
