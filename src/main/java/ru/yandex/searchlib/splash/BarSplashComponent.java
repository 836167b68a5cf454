/*
 * Gives the shared show-decision logic the bar's splash id 1 and log name "BAR", and adds one case
 * ahead of it. Outside opt-in mode, a splash never shown (time Long.MAX_VALUE) with status 6
 * migrates older preferences into the given editor and reports that no splash is needed.
 */
package ru.yandex.searchlib.splash;

import android.content.Context;

import ru.yandex.searchlib.compat.PreferencesMigration;
import ru.yandex.searchlib.notification.NotificationPreferences;
import ru.yandex.searchlib.util.Log;

final class BarSplashComponent extends BaseSplashComponent {

    BarSplashComponent(Context context, NotificationPreferences preferences) {
        super(context, preferences);
    }

    @Override
    protected final int getSplashId() {
        return 1;
    }

    @Override
    protected final String getLogName() {
        return "BAR";
    }

    @Override
    public final boolean saveStateWithFlag(NotificationPreferences.Editor editor, boolean isOptInMode) {
        if (!isOptInMode) {
            long showTime = preferences.getSplashScreenTime(1);
            int statusCode = preferences.getStatusCode(1);

            // Without this check the never-shown time would make the base logic return true and
            // show the splash.
            if (showTime == Long.MAX_VALUE && statusCode == 6) {
                Log.debug("[SL:SplashComponent]", String.format("%s INSTALL STATUS: %d", "BAR", statusCode));
                new PreferencesMigration(preferences).migrate(editor);
                return false;
            }
        }

        return super.saveStateWithFlag(editor, isOptInMode);
    }
}
