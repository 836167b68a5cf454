/*
 * Says whether settings and the activity are available and builds the intents that open them;
 * unavailable ones may yield null.
 */
package ru.yandex.searchlib;

import android.content.Context;
import android.content.Intent;

public interface UiConfig {
    boolean isSettingsAvailable();

    boolean isActivityAvailable();

    Intent getActivityIntent(Context context);

    Intent getSettingsIntent(Context context);
}
