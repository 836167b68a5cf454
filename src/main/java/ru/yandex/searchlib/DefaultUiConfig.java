/*
 * Fallback UI config that claims an activity is available but supplies no intent for it, and
 * offers no settings screen.
 */
package ru.yandex.searchlib;

import android.content.Context;
import android.content.Intent;

class DefaultUiConfig implements UiConfig {
    DefaultUiConfig() {
    }

    @Override
    public final boolean isActivityAvailable() {
        return true;
    }

    @Override
    public final Intent getActivityIntent(Context context) {
        return null;
    }

    @Override
    public final boolean isSettingsAvailable() {
        return false;
    }

    @Override
    public final Intent getSettingsIntent(Context context) {
        return null;
    }
}
