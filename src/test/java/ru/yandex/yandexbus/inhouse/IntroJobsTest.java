package ru.yandex.yandexbus.inhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.activity.BusActivity;
import ru.yandex.yandexbus.inhouse.utils.Screen;

/** The first-run jobs: agreement and intro, interstitials, deep links, notifications, warnings. */
@RunWith(RobolectricTestRunner.class)
public class IntroJobsTest {

    @Test
    public void introFollowsTheAgreementAndATapClosesIt() {
        // Location already granted: the startup goes on to the intro as soon as the agreement is saved.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        BusActivity activity = AppRun.startOnMap();

        assertEquals(Screen.MAP, activity.getRootNavigator().getTopScreen());
        PopupWindow intro = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(intro.isShowing());
        assertEquals(activity.getString(R.string.intro_map_build_route),
                ((TextView) intro.getContentView().findViewById(R.id.intro_text)).getText().toString());
        View overlay = activity.findViewById(R.id.paranja);
        assertEquals(View.VISIBLE, overlay.getVisibility());

        overlay.performClick();
        AppRun.idle();
        assertFalse(intro.isShowing());
        assertEquals(View.GONE, overlay.getVisibility());
    }
}
