/*
 * Checks how CommonPreferences merges values exported by another package. fillBundle packs a key,
 * its value and its write time into a Bundle, as the other package would send it.
 * applyBundleUpdates then takes the value only when that time is newer than the local write of the
 * same key. A key that was never written locally takes any time.
 */
package ru.yandex.common.clid;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class CommonPreferencesTest {

    /**
     * An export of one key from "other.package", stamped with the given time in milliseconds.
     */
    private static Bundle exported(final String key, final Object value, final long time) {
        final Bundle bundle = new Bundle();
        CommonPreferences.fillBundle(Collections.singletonMap(key, value),
                Collections.singletonMap(key, time), bundle, "other.package");
        return bundle;
    }

    @Test
    public void takesOnlyValuesNewerThanItsOwn() {
        final Context context = RuntimeEnvironment.getApplication();
        final CommonPreferences preferences = new CommonPreferences(context, "test");
        preferences.edit().putBoolean("notification-enabled", true).apply();
        // Read right after the local write, so 60 s either side lands clearly before or after it.
        final long written = System.currentTimeMillis();

        preferences.applyBundleUpdates(exported("notification-enabled", false, written - 60_000));
        assertEquals(true, preferences.getBoolean("notification-enabled", false));

        preferences.applyBundleUpdates(exported("notification-enabled", false, written + 60_000));
        assertEquals(false, preferences.getBoolean("notification-enabled", true));

        // A time of 1 ms is older than any local write, yet "weather-enabled" was never written
        // here, so the value is still taken.
        preferences.applyBundleUpdates(exported("weather-enabled", false, 1L));
        assertEquals(false, preferences.getBoolean("weather-enabled", true));
    }
}
