/*
 * Turns an incoming intent whose data URI has the "transport" scheme and the "show_profile" host
 * into opening the account screen. Scheme and host are compared ignoring case, and any other URI
 * is left alone.
 */
package ru.yandex.yandexbus.inhouse.common;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import ru.yandex.yandexbus.inhouse.activity.AccountActivity;

public class IntentHandler {

    public static void handleIntent(@Nullable Intent intent, @NonNull FragmentActivity activity) {
        if (intent != null) {
            Uri data = intent.getData();
            if (data!= null && "transport".equalsIgnoreCase(data.getScheme())) {
                handleProfileIntent(intent, activity);
            }
        }
    }

    private static void handleProfileIntent(Intent intent, FragmentActivity activity) {
        if ("show_profile".equalsIgnoreCase(intent.getData().getHost())) {
            // Clearing the data means a later pass over the same intent finds null data and opens
            // the screen only once.
            intent.setData(null);
            AccountActivity.start(activity);
        }
    }
}
