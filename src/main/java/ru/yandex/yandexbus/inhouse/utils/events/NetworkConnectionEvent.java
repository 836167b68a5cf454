/*
 * Event that carries whether the network connection is up, in a mutable public flag.
 */
package ru.yandex.yandexbus.inhouse.utils.events;

public class NetworkConnectionEvent {

    public boolean connected;

    public NetworkConnectionEvent(boolean connected) {
        this.connected = connected;
    }
}
