/*
 * Immutable value holder; the constructor assigns each field as given without validation, so
 * codes, URL, interval and lifetime are kept exactly as passed.
 */
package com.yandex.passport.internal.entities;

/**
 * A device code that the backend gives out for signing in on another device: the code to poll
 * with, the code the user types, where to type it, the polling interval and the lifetime in
 * seconds.
 */
public final class DeviceCode {
    public final String deviceCode;
    public final String userCode;
    public final String verificationUrl;
    /**
     * A plain int, so a zero or negative value is kept as is, and callers that poll must handle it
     * themselves.
     */
    public final int interval;
    public final int expiresIn;

    public DeviceCode(String deviceCode, String userCode, String verificationUrl, int interval, int expiresIn) {
        this.deviceCode = deviceCode;
        this.userCode = userCode;
        this.verificationUrl = verificationUrl;
        this.interval = interval;
        this.expiresIn = expiresIn;
    }
}
