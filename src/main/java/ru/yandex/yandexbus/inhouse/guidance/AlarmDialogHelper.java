/*
 * Passes a dialog's choice back by calling the target screen's onActivityResult directly. The
 * screen then tells alarm actions apart from its other results by the request code.
 */
package ru.yandex.yandexbus.inhouse.guidance;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

/**
 * Hands an alarm dialog's choice to the screen that showed it, as a result under
 * {@link #REQUEST_ALARM_ACTION} whose result code is the action.
 */
public final class AlarmDialogHelper {

    public static final int REQUEST_ALARM_ACTION = 1;

    private AlarmDialogHelper() {
    }

    public static void sendAlarmAction(@NonNull final Fragment alarmView, final int action, @Nullable final Intent data) {
        // Runs at once on the caller's thread, and data may be null.
        alarmView.onActivityResult(REQUEST_ALARM_ACTION, action, data);
    }
}
