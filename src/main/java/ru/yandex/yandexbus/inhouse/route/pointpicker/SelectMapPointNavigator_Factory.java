/*
 * Builds the point picker's navigator from a root navigator, a channel provider and an integer
 * request id. Each value is read from its provider at construction time.
 */
package ru.yandex.yandexbus.inhouse.route.pointpicker;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.service.system.ChannelProvider;

public final class SelectMapPointNavigator_Factory implements Factory<SelectMapPointNavigator> {
    private final Provider<RootNavigator> rootNavigator;

    private final Provider<ChannelProvider> channelProvider;

    private final Provider<Integer> requestId;

    private SelectMapPointNavigator_Factory(Provider<RootNavigator> rootNavigator, Provider<ChannelProvider> channelProvider, Provider<Integer> requestId) {
        this.rootNavigator = rootNavigator;
        this.channelProvider = channelProvider;
        this.requestId = requestId;
    }

    @Override
    public SelectMapPointNavigator get() {
        // The request id comes as a boxed Integer and is unboxed with intValue, so a provider that
        // returns null throws a NullPointerException here. A new navigator is created on every
        // call.
        return new SelectMapPointNavigator(rootNavigator.get(), channelProvider.get(), requestId.get().intValue());
    }

    /**
     * Only stores the three providers. The request id is not read until get is called.
     */
    public static SelectMapPointNavigator_Factory create(Provider<RootNavigator> rootNavigator, Provider<ChannelProvider> channelProvider, Provider<Integer> requestId) {
        return new SelectMapPointNavigator_Factory(rootNavigator, channelProvider, requestId);
    }
}
