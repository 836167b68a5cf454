package ru.yandex.yandexbus.inhouse.utils.network;

/**
 * The older name of {@link NetworkInfoProvider}: its callers name the connectivity events
 * {@code RxNetworkConnectivity.Event}, which is the inherited {@link NetworkInfoProvider.Event}.
 */
public interface RxNetworkConnectivity extends NetworkInfoProvider {
}
