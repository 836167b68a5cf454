/*
 * Holds a device id and uuid pair as final public fields set once in the constructor; neither is
 * checked for null.
 */
package com.yandex.auth.analytics;

/**
 * The client app's device id and uuid, sent with token requests.
 */
public class DeviceInfo {
    public final String deviceId;
    public final String uuid;

    public DeviceInfo(String deviceId, String uuid) {
        this.deviceId = deviceId;
        this.uuid = uuid;
    }
}
