package ru.yandex.yandexbus.inhouse;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.robolectric.Robolectric;

import backends.BackendsStandIn;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.activity.BusActivity;

/** The app as a user starts it: its backends' stand-in server up, BusActivity launched, the agreement accepted, the map on top. */
final class AppRun {

    private AppRun() {
    }

    static BusActivity startOnMap() {
        BackendsStandIn.start();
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

    /** The stand-in's timetables run by day: sets the default zone so that it is that hour here now. */
    static void itIsNowHere(int hour) {
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        int minutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        TimeZone.setDefault(new SimpleTimeZone((hour * 60 - minutes) * 60000, hour + ":00 here"));
    }
}
