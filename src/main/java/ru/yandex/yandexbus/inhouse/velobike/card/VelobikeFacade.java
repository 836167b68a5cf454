/*
 * Turns network events into a one-shot signal. The presenter waits on it before requesting the
 * station again after an unknown-host failure.
 */
package ru.yandex.yandexbus.inhouse.velobike.card;

import ru.yandex.yandexbus.inhouse.utils.network.NetworkInfoProvider;

import rx.Observable;

public class VelobikeFacade {
    private NetworkInfoProvider networkInfoProvider;

    VelobikeFacade(NetworkInfoProvider networkInfoProvider) {
        this.networkInfoProvider = networkInfoProvider;
    }

    public final Observable<NetworkInfoProvider.Event> connectionEvents() {
        // Events other than CONNECTED_OR_CONNECTING are skipped. take(1) completes the stream
        // right after the first match, so each subscription yields at most one event.
        return networkInfoProvider
            .observeNetworkEvents()
            .filter(NetworkInfoProvider.Event.CONNECTED_OR_CONNECTING::equals)
            .take(1);
    }
}
