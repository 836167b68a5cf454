/*
 * Static helpers over a line alert: one passes the alert's text through unchanged, and the other
 * decides from the alert's subtype alone whether the line is closed.
 */
package ru.yandex.yandexbus.inhouse.utils.util;

import android.content.res.Resources;

import ru.yandex.yandexbus.inhouse.model.alert.Closed;
import ru.yandex.yandexbus.inhouse.model.alert.ClosedUntil;
import ru.yandex.yandexbus.inhouse.model.alert.ThreadAlert;

/**
 * What the app tells about a line's alert.
 */
public final class AlertUtils {

    private AlertUtils() {
    }

    /**
     * The alert's own text, which the transit service words in the user's language.
     */
    public static String getAlertText(ThreadAlert alert, Resources resources) {
        return alert.getText();
    }

    /**
     * A line that is closed, now or until some time, carries nobody.
     */
    public static boolean isBlocking(ThreadAlert alert) {
        // Only the Closed and ClosedUntil subtypes count; any other alert, and a null one, gives
        // false.
        return alert instanceof Closed || alert instanceof ClosedUntil;
    }
}
