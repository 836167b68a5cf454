/*
 * Decides, per splash id, whether a splash should be shown again, based on when it was last shown
 * and its stored install status. It also records each new show. saveStateWithFlag only reads
 * preferences. saveState writes the show time and the showing package into the editor it is given
 * and leaves applying it to the caller. The waiting periods come from static TimeoutChecker
 * instances, each adding a calendar amount to the last show time and comparing the result with
 * now.
 */
package ru.yandex.searchlib.splash;

import android.content.Context;
import android.text.TextUtils;

import java.util.Calendar;
import java.util.Locale;

import ru.yandex.searchlib.notification.NotificationPreferences;
import ru.yandex.searchlib.util.Log;

abstract class BaseSplashComponent implements SplashComponent {

    /**
     * Waits per status: 1 day for status 4, 3 months for status 3, 21 days for a status-3 show
     * from another package, 7 days for status 0 and 6 months for anything else.
     */
    private static final TimeoutChecker backTimeoutChecker = new TimeoutChecker(Calendar.DAY_OF_MONTH, 1);
    private static final TimeoutChecker noTimeoutChecker = new TimeoutChecker(Calendar.MONTH, 3);
    private static final TimeoutChecker anotherAppTimeoutChecker = new TimeoutChecker(Calendar.DAY_OF_MONTH, 21);
    private static final TimeoutChecker unknownTimeoutChecker = new TimeoutChecker(Calendar.DAY_OF_MONTH, 7);
    private static final TimeoutChecker defaultTimeoutChecker = new TimeoutChecker(Calendar.MONTH, 6);

    protected final Context context;
    protected final NotificationPreferences preferences;

    protected BaseSplashComponent(Context context, NotificationPreferences preferences) {
        // Keeps the application context, so an activity passed in is not held by this component.
        this.context = context.getApplicationContext();
        this.preferences = preferences;
    }

    protected abstract int getSplashId();

    protected abstract String getLogName();

    @Override
    public boolean saveStateWithFlag(NotificationPreferences.Editor editor, boolean isOptInMode) {
        int splashId = getSplashId();
        String logName = getLogName();

        boolean result = false;
        long showTime = preferences.getSplashScreenTime(splashId);
        // Long.MAX_VALUE is treated as never shown, so the splash is wanted at once.
        if (showTime == Long.MAX_VALUE) {
            Log.debug("[SL:SplashComponent]", String.format("%s SPLASH WAS NOT SHOWN BEFORE", logName));
            result = true;
        } else {
            int statusCode = preferences.getStatusCode(splashId);
            Log.debug("[SL:SplashComponent]", String.format(Locale.US, "%s SPLASH LAST TIME SHOWN: %d", logName, showTime));
            Log.debug("[SL:SplashComponent]", String.format(Locale.US, "%s INSTALL STATUS: %d", logName, statusCode));
            switch (statusCode) {
                // Example for status 0: shown on the 1st of a month, the splash is wanted again
                // once now is past the 8th.
                case 0:
                    if (unknownTimeoutChecker.isExpired(showTime)) {
                        Log.debug("[SL:SplashComponent]", String.format("%s SHOW SPLASH UNKNOWN TIMEOUT", logName));
                        result = true;
                    } else {
                        result = defaultTimeoutChecker.isExpired(showTime);
                    }
                    break;

                // For status 3 outside opt-in mode, after 21 days the splash is wanted if the
                // package recorded for this splash differs from this app's or none was recorded.
                // Otherwise it waits the full 3 months. For example, 30 days after a show by
                // another app gives true; by this app it gives false.
                case 3:
                    if (!isOptInMode && anotherAppTimeoutChecker.isExpired(showTime)) {
                        String currentPackageName = context.getPackageName();

                        String pkg = preferences.getClidPreferences().getString(
                                NotificationPreferences.getPrefKey(splashId,
                                        "notification-status-package"), null);

                        if (!currentPackageName.equals(pkg)) {
                            Log.debug("[SL:SplashComponent]",
                                    String.format(Locale.US, "%s SHOW SPLASH NO TIMEOUT (ANOTHER APP): %d", logName, showTime));
                            result = true;
                            // Leaves the switch, skipping the 3-month check.
                            break;
                        }
                    }
                    if (noTimeoutChecker.isExpired(showTime)) {
                        Log.debug("[SL:SplashComponent]", String.format(Locale.US, "%s SHOW SPLASH NO TIMEOUT: %d", logName, showTime));
                        result = true;
                    }
                    break;

                case 4:
                    if (backTimeoutChecker.isExpired(showTime)) {
                        Log.debug("[SL:SplashComponent]", String.format(Locale.US, "%s SHOW SPLASH BACK TIMEOUT: %d", logName, showTime));
                        result = true;
                    }
                    break;

                // Any other status, such as 1, 2, 5 or 6 with a real show time, waits 6 months.
                default:
                    if (defaultTimeoutChecker.isExpired(showTime)) {
                        result = true;
                    }
            }
        }

        return result;
    }

    @Override
    public final void saveState(NotificationPreferences.Editor editor) {
        int splashId = getSplashId();
        // Records now as the show time, then stores this app's package under the key that the
        // status-3 check compares against.
        editor = editor.setSplashScreenTimeNow(splashId);
        String packageName = context.getPackageName();
        NotificationPreferences.Editor clidEditor = editor;
        String key = NotificationPreferences.getPrefKey(
                splashId, "notification-status-package");
        // The put is skipped when the key already holds this package, so an unchanged value is not
        // rewritten.
        if (!(clidEditor.preferences.contains(key)
                && TextUtils.equals(clidEditor.preferences.getString(key, null), packageName)))
            clidEditor.getPrefsEditor().putString(key, packageName);
    }

    static final class TimeoutChecker {
        private final int calendarField;
        private final int amount;

        TimeoutChecker(int calendarField, int amount) {
            this.calendarField = calendarField;
            this.amount = amount;
        }

        /**
         * Adds the amount to the given time in the default time zone and checks whether the result
         * is already past. For example, a one-day checker returns true for a time 25 hours ago and
         * false for 23 hours ago. Calendar.add clamps month ends, so Jan 31 plus one month gives
         * the last day of February.
         */
        final boolean isExpired(long time) {
            Calendar finishTime = Calendar.getInstance();
            finishTime.setTimeInMillis(time);
            finishTime.add(calendarField, amount);
            return finishTime.before(Calendar.getInstance());
        }
    }
}
