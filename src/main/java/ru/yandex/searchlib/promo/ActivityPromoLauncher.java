/*
 * A PromoLauncher that opens the store page through a view intent. When no application can handle
 * it, it shows a short toast and returns false, so PromoController doesn't count a show.
 */
package ru.yandex.searchlib.promo;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.annotation.NonNull;

import ru.yandex.searchlib.common.R;

/**
 * Shows the search application's page of the application store.
 */
public class ActivityPromoLauncher implements PromoLauncher {
    private static final Uri STORE_URI = Uri.parse("market://details?id=ru.yandex.searchplugin");

    @NonNull
    private final Context context;

    public ActivityPromoLauncher(@NonNull final Context context) {
        this.context = context;
    }

    @Override
    public boolean launch() {
        try {
            // NEW_TASK is needed because the context may not be an Activity, and starting an
            // activity from a non-Activity context requires it.
            context.startActivity(new Intent(Intent.ACTION_VIEW, STORE_URI).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        } catch (final ActivityNotFoundException e) {
            Toast.makeText(context, R.string.android_market_not_found, Toast.LENGTH_SHORT).show();
            return false;
        }
    }
}
