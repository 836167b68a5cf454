/*
 * A single getter; TrustConfiguration takes an implementation in its constructor.
 */
package com.yandex.sslpinning.core;

/**
 * Gives the uuid of the app's install on this device, which the app that uses the pinning hands
 * in with its trust configuration.
 */
public interface UuidProvider {

    String getUuid();
}
