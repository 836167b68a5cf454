/*
 * Turns an AccountChange into a broadcast whose action is the change's action string.
 */
package com.yandex.passport.internal.core.announcing;

import android.content.Context;
import android.content.Intent;

/**
 * Tells the application itself that one of its accounts changed: a broadcast to its own package
 * with the account's uid in the extras.
 */
public class SelfAnnouncer {
    private final Context context;

    public SelfAnnouncer(Context context) {
        this.context = context;
    }

    public void announce(AccountChange change) {
        Intent intent = new Intent(change.action);
        // Setting the package limits delivery to receivers in this application, so other installed
        // apps never see the uid extras.
        intent.setPackage(context.getPackageName());
        intent.putExtras(change.uid.toBundle());
        context.sendBroadcast(intent);
    }
}
