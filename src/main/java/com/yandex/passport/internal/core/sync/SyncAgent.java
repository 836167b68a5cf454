/*
 * Pairs a Context with the AuthCore; the constructor stores both references as given and does no
 * work of its own.
 */
package com.yandex.passport.internal.core.sync;

import android.content.Context;

import com.yandex.passport.internal.core.accounts.AuthCore;

/**
 * The passport's side of the system's sync for its accounts, which AuthCore brings up to date.
 * Nothing registers a sync adapter service for it in this build.
 */
public class SyncAgent {
    private final Context context;
    private final AuthCore authCore;

    public SyncAgent(Context context, AuthCore authCore) {
        this.context = context;
        this.authCore = authCore;
    }
}
