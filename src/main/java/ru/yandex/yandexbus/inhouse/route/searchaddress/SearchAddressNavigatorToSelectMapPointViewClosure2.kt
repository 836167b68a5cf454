package ru.yandex.yandexbus.inhouse.route.searchaddress

import ru.yandex.yandexbus.inhouse.service.system.Channel

import rx.functions.Action1

/**
 * Releases the map point channel when called.
 */
internal class SearchAddressNavigatorToSelectMapPointViewClosure2(private val channel: Channel) : Action1<Any> {

    /**
     * The emitted value is ignored; any emission frees the channel.
     */
    override fun call(o: Any) {
        channel.close()
    }
}
