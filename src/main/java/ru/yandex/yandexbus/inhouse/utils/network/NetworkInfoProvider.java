/*
 * Lets callers check whether the network is available now, or subscribe to connection state
 * events.
 */
package ru.yandex.yandexbus.inhouse.utils.network;

import rx.Observable;

public interface NetworkInfoProvider {
    boolean isNetworkAvailable();

    Observable<Event> observeNetworkEvents();

    enum Event {
        CONNECTED_OR_CONNECTING,
        DISCONNECTED,
        UNDEFINED;
    }
}
