/*
 * Contract for checking whether launching is possible for a Context and building PendingIntents,
 * either to set a named boolean flag or for an action with request code and category suffix, each
 * with an optional extra.
 */
package ru.yandex.searchlib;

import android.app.PendingIntent;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface LaunchIntentBuilder {
    boolean isAvailable(@NonNull final Context context);

    @NonNull
    PendingIntent createPendingIntentForFlag(@NonNull final Context context, @NonNull final String flag, final boolean value, @Nullable String extra);

    @NonNull
    PendingIntent createPendingIntent(@NonNull final Context context, @NonNull final String action, final int requestCode, @NonNull final String categorySuffix, @Nullable String extra);
}
