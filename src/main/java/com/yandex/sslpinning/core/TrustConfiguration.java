/*
 * Two switches that PinningTrustManager reads on every server check, so a change takes effect at
 * the next handshake without rebuilding the manager.
 */
package com.yandex.sslpinning.core;

/**
 * What a pinning trust manager checks beyond the blacklist and the platform's own check: whether
 * the chain must hold a pinned certificate, and whether chains that the user has trusted (the
 * whitelist) pass. Both are on until turned off.
 */
public class TrustConfiguration {

    /**
     * Kept with the configuration; no code in this tree reads it back.
     */
    private final UuidProvider uuidProvider;
    /**
     * Volatile, so a change made on one thread is seen by the threads that run handshakes.
     */
    private volatile boolean pinningEnabled = true;
    private volatile boolean whitelistEnabled = true;

    public TrustConfiguration(UuidProvider uuidProvider) {
        this.uuidProvider = uuidProvider;
    }

    public void setPinningEnabled(boolean pinningEnabled) {
        this.pinningEnabled = pinningEnabled;
    }

    public void setWhitelistEnabled(boolean whitelistEnabled) {
        this.whitelistEnabled = whitelistEnabled;
    }

    public boolean isPinningEnabled() {
        return pinningEnabled;
    }

    public boolean isWhitelistEnabled() {
        return whitelistEnabled;
    }
}
