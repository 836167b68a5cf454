package ru.yandex.yandexbus.inhouse.favorites.model

import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.transport.Transport
import ru.yandex.yandexbus.inhouse.favorites.adapter.StopItem

internal class Favorites(
        val stops: List<StopItem>,
        val transport: List<Transport>,
        
        val showHelpLink: Boolean) {

        /**
         * Computed once at construction, so it reflects only the lists passed in;
         * showHelpLink does not affect it.
         */
        val isEmpty: Boolean = stops.isEmpty() && transport.isEmpty()
}
