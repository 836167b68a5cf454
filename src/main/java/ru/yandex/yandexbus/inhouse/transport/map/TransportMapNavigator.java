/*
 * Wraps a root navigator for the transport map and declares no navigation methods of its own.
 */
package ru.yandex.yandexbus.inhouse.transport.map;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;

public class TransportMapNavigator {

    final RootNavigator rootNavigator;

    public TransportMapNavigator(RootNavigator rootNavigator) {
        this.rootNavigator = rootNavigator;
    }
}
