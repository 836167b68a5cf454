/*
 * Decides push availability from the Accounts object given at construction, checking only whether
 * it returns a push token provider.
 */
package com.yandex.passport.internal.push;

import android.content.Context;

import com.yandex.passport.internal.Accounts;

/**
 * Where the passport would register its accounts for push notifications: the application's push
 * token source, if it gave one.
 */
public class PushRegistrationScheduler {
    private final Context context;
    private final Accounts accounts;

    public PushRegistrationScheduler(Context context, Accounts accounts) {
        this.context = context;
        this.accounts = accounts;
    }

    /**
     * Whether the application gave the passport a push token source.
     */
    public boolean isPushAvailable() {
        // Asked again on every call; nothing is cached.
        return accounts.getPushTokenProvider() != null;
    }
}
