/*
 * Drives the app under Robolectric the way the job tests need it: a first start onto the map, a
 * device position, a region list, the main looper pumped, and the local hour set. Every helper
 * works on the one RuntimeEnvironment application, so what it sets carries into the activity of
 * the same test. The tests call locatedAt before startOnMap so the start sees the fix, and
 * inRegions after it.
 */
package ru.yandex.yandexbus.inhouse;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageButton;

import java.time.Duration;
import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

import backends.BackendsStandIn;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.activity.BusActivity;
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo;
import ru.yandex.yandexbus.inhouse.service.settings.RegionSettings;
import ru.yandex.yandexbus.inhouse.service.settings.RegionSettingsRequestRegionsUpdateClosure3;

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

    /** Location granted, and the device is at this point (its GPS's last fix). */
    static void locatedAt(double latitude, double longitude) {
        // Both location permissions are granted, the GPS provider is enabled, and this fix is set
        // as its last known location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Location there = new Location(LocationManager.GPS_PROVIDER);
        there.setLatitude(latitude);
        there.setLongitude(longitude);
        there.setTime(System.currentTimeMillis());
        ShadowLocationManager locations = shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, there);
    }

    /** These regions (the regions file's JSON), as the regions update hands them on, and the current one chosen. */
    static void inRegions(String regionsJson, int current) {
        // The list goes through the same closure the regions update calls, then the current region
        // is chosen once the list is in; idle delivers the change to observers on the main thread.
        // The tests pass the id of the JSON's only region.
        RegionSettings regions = ((BusApplication) RuntimeEnvironment.getApplication()).settingsService.regionSettings;
        new RegionSettingsRequestRegionsUpdateClosure3(regions).call(CityLocationInfo.Companion.parseList(regionsJson));
        regions.getRegionProperty().setCurrentRegion(current);
        idle();
    }

    /** Runs what the main thread has queued (posted clicks, subscriptions observed on it). */
    static void idle() {
        // Runs only the tasks due at the looper's current time; delayed posts stay queued until
        // frames or waitFor move its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Half a second of the main thread's frames and what it has queued for them. */
    static void frames() {
        // Unlike idle, this moves the looper's clock 500 ms on, so delayed posts due within that
        // time run as well.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Taps the navigation button of a screen's toolbar (it has no id: the toolbar's image button). */
    static void tapNavigation(ViewGroup toolbar) {
        // Every direct ImageButton child is clicked, not only the first; nested views are not
        // searched.
        for (int i = 0; i < toolbar.getChildCount(); i++) if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
    }

    /** Lets the background work run (a library's threads, the location's throttle), up to ten seconds. */
    static void waitFor(BooleanSupplier done) {
        // Each round advances the main looper half a second and sleeps 50 ms of real time for
        // other threads, so 200 rounds give them 10 s. The final check fails the test if the
        // condition still does not hold.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            frames();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }

    /** The stand-in's timetables run by day: sets the default zone so that it is that hour here now. */
    static void itIsNowHere(int hour) {
        // The offset is the wanted minute of the day minus the UTC minute of the day, in
        // milliseconds. At 09:30 UTC (570) for hour 12: (720 − 570) × 60000 = 9,000,000 ms, +2.5
        // h, so local time reads 12:00; at 23:00 UTC for hour 1 the offset is −22 h. The default
        // zone stays changed after the test unless it is put back.
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        int minutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        TimeZone.setDefault(new SimpleTimeZone((hour * 60 - minutes) * 60000, hour + ":00 here"));
    }
}
