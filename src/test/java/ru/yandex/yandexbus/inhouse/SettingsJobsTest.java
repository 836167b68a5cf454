package ru.yandex.yandexbus.inhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.activity.BusActivity;
import ru.yandex.yandexbus.inhouse.utils.Screen;

/** Settings, regions, filters, ads, about, travel card, passenger info, news: jobs 16-22, 24. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    @Test
    public void settingsFromTheDrawerAndBackToTheMap() {
        BusActivity activity = AppRun.startOnMap();
        clickDrawerItem(activity, R.string.drawer_menu_settings);
        assertTop(activity, Screen.SETTINGS);

        activity.onBackPressed();
        AppRun.idle();
        assertTop(activity, Screen.MAP);
    }

    private static void clickDrawerItem(BusActivity activity, int title) {
        activity.findViewById(R.id.menu_button).performClick();
        AppRun.idle();
        RecyclerView list = activity.findViewById(R.id.menu_list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        String text = activity.getString(title);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = list.getChildAt(i).findViewById(R.id.text);
            if (row != null && text.contentEquals(row.getText())) {
                list.getChildAt(i).performClick();
                AppRun.idle();
                return;
            }
        }
        throw new AssertionError("no drawer item " + text);
    }

    private static void assertTop(BusActivity activity, Screen screen) {
        assertEquals(screen, activity.getRootNavigator().getTopScreen());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(screen.toString()).isVisible());
    }
}
