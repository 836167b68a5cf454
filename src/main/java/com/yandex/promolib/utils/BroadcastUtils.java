/*
 * Builds the intent used to broadcast the library's sync action to other apps.
 */
package com.yandex.promolib.utils;

import android.content.Intent;

public class BroadcastUtils {

    private BroadcastUtils() {
    }

    public static final Intent prepareYPLBroadcastIntent() {
        Intent localIntent = new Intent("com.yandex.promolib.intent.action.SYNC");
        // Stopped packages are included only when this version check passes.
        if (Utils.apiStrictlyIsAchieved(11)) {
            localIntent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        }
        return localIntent;
    }
}
