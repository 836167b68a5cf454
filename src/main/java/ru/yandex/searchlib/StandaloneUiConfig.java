/*
 * A UI config in which settings and the activity are both always available, and either intent
 * opens the bar settings activity.
 */
package ru.yandex.searchlib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import ru.yandex.searchlib.settings.StandaloneBarSettingsActivity;

public class StandaloneUiConfig implements UiConfig {
    private final boolean settingsAvailable;
    private final boolean activityAvailable;

    public StandaloneUiConfig() {
        this.settingsAvailable = true;
        this.activityAvailable = true;
    }

    @Override
    public final boolean isSettingsAvailable() {
        return settingsAvailable;
    }

    @Override
    public final boolean isActivityAvailable() {
        return activityAvailable;
    }

    @Override
    public final Intent getActivityIntent(Context context) {
        if (!activityAvailable) {
            return null;
        }

        Intent intent = createSettingsIntent(context);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, so the
        // flag is added only in that case; getSettingsIntent leaves flags to its caller.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    public final Intent getSettingsIntent(Context context) {
        if (settingsAvailable) {
            return createSettingsIntent(context);
        } else {
            return null;
        }
    }

    private static Intent createSettingsIntent(Context context) {
        return new Intent(context, StandaloneBarSettingsActivity.class);
    }
}
