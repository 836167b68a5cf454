/*
 * Inflates every layout XML in the app's resource folder inside a Robolectric FragmentActivity. It
 * collects failures instead of stopping at the first, so one run reports every broken layout.
 * Layouts whose names contain "zen" are inflated under the ZenTheme_Light theme. Account-manager
 * activity layouts and the zen feed are skipped here and checked by their own tests. isMerge
 * decides attachToRoot for each layout.
 */
package ru.yandex.yandexbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.res.XmlResourceParser;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import android.support.v4.app.FragmentActivity;

import com.yandex.auth.AccountListActivity;
import com.yandex.auth.loginsdk.SdkLoginActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    /** Each layout of the app and the SDK parts inflates in the app's themed activity (zen's in its theme). */
    @Test
    public void layoutsInflate() throws Exception {
        Activity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> failures = new ArrayList<>();
        // The folder path is resolved against the test run's working directory.
        for (String file : new File("../../src/main/res/layout").list()) {
            String name = file.replace(".xml", "");
            // The feed needs an initialized zen: ZenTopViewTest shows it.
            if (name.startsWith("am_activity_") || name.equals("yandex_zen_feed")) {
                continue;
            }
            Context context = name.contains("zen") ? new ContextThemeWrapper(activity, R.style.ZenTheme_Light) : activity;
            // getIdentifier returns 0 when no layout has the name; inflate then throws
            // Resources.NotFoundException, a RuntimeException, which is recorded as a failure.
            int id = context.getResources().getIdentifier(name, "layout", context.getPackageName());
            try {
                // A merge root can only be inflated when attached to a parent, so attachToRoot
                // follows isMerge. Other layouts still get the FrameLayout's layout params without
                // being attached.
                LayoutInflater.from(context).inflate(id, new FrameLayout(context), isMerge(context, id));
            } catch (RuntimeException | LinkageError e) {
                // Inflation errors arrive wrapped, so the walk goes to the deepest cause and the
                // report names the real error, in the form "name: exception".
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failures.add(name + ": " + cause);
            }
        }
        // Comparing against an empty list makes the failure message print every collected entry at
        // once.
        assertEquals(new ArrayList<String>(), failures);
    }

    /** The account manager's activity layouts hold fragments that need their own activity. */
    @Test
    public void accountManagerActivitiesInflateTheirLayouts() {
        // Each activity inflates its own layout during setup, so finding the header shows that
        // layout and its fragments inflated.
        assertNotNull(Robolectric.buildActivity(AccountListActivity.class).setup().get().findViewById(R.id.am_header));
        assertNotNull(Robolectric.buildActivity(SdkLoginActivity.class).setup().get().findViewById(R.id.am_header));
    }

    private static boolean isMerge(Context context, int id) throws Exception {
        XmlResourceParser parser = context.getResources().getLayout(id);
        // Skips START_DOCUMENT and anything else before the first start tag, which is the layout's
        // root element.
        while (parser.next() != XmlPullParser.START_TAG) {
            // skips to the root tag
        }
        return parser.getName().equals("merge");
    }
}
