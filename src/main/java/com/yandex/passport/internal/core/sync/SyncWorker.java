/*
 * Keeps a Context together with the authority string passed in at construction, storing both as
 * given.
 */
package com.yandex.passport.internal.core.sync;

import android.content.Context;

/**
 * The passport's sync authority (a string resource, so each build can name its own).
 */
public class SyncWorker {
    private final Context context;
    private final String authority;

    public SyncWorker(Context context, String authority) {
        this.context = context;
        this.authority = authority;
    }
}
