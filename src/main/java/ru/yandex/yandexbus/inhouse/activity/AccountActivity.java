/*
 * Opens the account through a VIEW intent aimed at BusActivity and carrying a deep link. The class
 * has no screen of its own and only holds the static start.
 */
package ru.yandex.yandexbus.inhouse.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * The account screen that the older intent handler (common.IntentHandler) opens: the account now
 * lives in the main screen's menu, so start opens the main screen on it through its own deep link
 * ("show_main" with the profile tab).
 */
public final class AccountActivity {

    /**
     * No instances: start is static.
     */
    private AccountActivity() {
    }

    public static void start(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("yandextransport://show_main?tab=profile"), context, BusActivity.class));
    }
}
