/*
 * Carries an account-change broadcast as four values and converts it to and from an Intent, so
 * sender and receiver use the same extra names.
 */
package com.yandex.passport.internal.core.announcing;

import android.content.Intent;

/**
 * A broadcast that tells the device's applications that the accounts changed, and why.
 */
public final class Announcement {
    public final String action;
    public final String reason;
    public final String senderPackageName;
    /** When it was sent, in milliseconds since boot. */
    public final long sentAt;

    public Announcement(String action, String reason, String senderPackageName, long sentAt) {
        this.action = action;
        this.reason = reason;
        this.senderPackageName = senderPackageName;
        this.sentAt = sentAt;
    }

    public static Announcement from(String action, String reason, String senderPackageName, long sentAt) {
        return new Announcement(action, reason, senderPackageName, sentAt);
    }

    public static Announcement fromIntent(Intent intent) {
        // A missing extra gives null for the reason and sender and 0 for the sent time, so a
        // received announcement may lack these values.
        return new Announcement(intent.getAction(), intent.getStringExtra("com.yandex.passport.reason"),
                intent.getStringExtra("com.yandex.passport.sender"), intent.getLongExtra("com.yandex.passport.created", 0L));
    }

    public Intent toIntent() {
        // These extra keys must stay identical to the ones read in fromIntent, or received
        // announcements lose their values.
        Intent intent = new Intent(action);
        intent.putExtra("com.yandex.passport.reason", reason);
        intent.putExtra("com.yandex.passport.sender", senderPackageName);
        intent.putExtra("com.yandex.passport.created", sentAt);
        return intent;
    }
}
