/*
 * Maps each network event to true only when it equals CONNECTED_OR_CONNECTING. A value that is not
 * an Event makes the cast throw.
 */
package ru.yandex.yandexbus.inhouse.transport2maps

import ru.yandex.yandexbus.inhouse.utils.network.NetworkInfoProvider
import rx.functions.Func1

internal object Transport2MapsServiceSubscribeAntifraudClosure : Func1<Any, Boolean> {

    override fun call(networkEvent: Any): Boolean {
        return networkEvent as NetworkInfoProvider.Event == NetworkInfoProvider.Event.CONNECTED_OR_CONNECTING
    }
}
