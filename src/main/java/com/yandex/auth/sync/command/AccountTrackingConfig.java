/*
 * One process-wide flag, on until setTrackAccounts(false), read on each AccountChangedCommand run.
 */
package com.yandex.auth.sync.command;

/**
 * Whether the account commands report the accounts on the device to analytics.
 */
public class AccountTrackingConfig {
    /**
     * Volatile, so a change is seen by commands running on other threads.
     */
    private static volatile boolean trackAccounts = true;

    public static void setTrackAccounts(boolean track) {
        trackAccounts = track;
    }

    public static boolean isTrackAccounts() {
        return trackAccounts;
    }
}
