/*
 * Contract for inspecting an incoming Intent (launch intent, referrer, library or widget origin,
 * whether it can be handled) and for launching from it; every method accepts a null intent.
 */
package ru.yandex.searchlib;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface LaunchIntentHandler {
    boolean isLaunchIntent(@Nullable Intent src);
    @Nullable
    String getReferrer(@Nullable Intent src);
    boolean isFromSearchLib(@Nullable Intent src);
    boolean isFromWidget(@Nullable Intent src);

    boolean canHandle(@Nullable Intent src);
    void launch(@NonNull final Context context, @Nullable final Intent src);
}
