package ru.yandex.yandexbus.inhouse;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.Robolectric;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.activity.BusActivity;

/** The app as a user starts it: BusActivity launched, the agreement accepted, the map on top. */
final class AppRun {

    private AppRun() {
    }

    static BusActivity startOnMap() {
        BusActivity activity = Robolectric.buildActivity(BusActivity.class).setup().get();
        idle();
        activity.findViewById(R.id.button_ok).performClick();
        idle();
        return activity;
    }

    /** Runs what the main thread has queued (posted clicks, subscriptions observed on it). */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
