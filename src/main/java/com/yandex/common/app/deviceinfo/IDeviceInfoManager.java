/*
 * Declares the contract for device-info managers: callers ask isDeviceInfoSent, call
 * sendDeviceInfo when it is not, and may register listeners.
 */
package com.yandex.common.app.deviceinfo;

/**
 * Knows whether the device info was sent to the server, which some load queues wait for (the
 * server asks for it with HTTP 418), and sends it.
 */
public interface IDeviceInfoManager {

    /** Registered by those that wait for the device info to be sent. */
    interface Listener {
    }

    void addListener(Listener listener);

    boolean isDeviceInfoSent();

    void sendDeviceInfo();
}
