/*
 * Launches BusActivity under Robolectric and checks which Screen its root navigator puts on top:
 * the agreement screen first, the map once the agreement is accepted, and search suggestions after
 * a tap on the map's search entry. Each test builds a fresh activity with setup() and then idles
 * the main looper, so that work posted during start-up or by a click has run before getTopScreen()
 * and the fragment manager are read. The first test also prints the visible view tree through
 * describe and renders the decor view into a PNG.
 */
package ru.yandex.yandexbus.inhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import backends.BackendsStandIn;
import ru.yandex.yandexbus.inhouse.activity.BusActivity;
import ru.yandex.yandexbus.inhouse.utils.Screen;

/**
 * The start: Robolectric creates BusApplication from the manifest; the stand-in server of the app's
 * backends starts and BusActivity is launched from its launcher intent. Prints the visible views (id, class, text) and saves the window to
 * target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void busActivityReachesItsFirstScreen() throws Exception {
        // start() returns at once if the server already runs in this process, so calling it before
        // every launch is harmless.
        BackendsStandIn.start();
        // An explicit launcher intent, so the activity sees ACTION_MAIN with CATEGORY_LAUNCHER;
        // the other tests build the activity with no intent.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), BusActivity.class.getName());
        // Robolectric's setup() runs create, start, postCreate, resume and visible in order; the
        // idle that follows runs whatever those callbacks posted to the main thread.
        BusActivity activity = Robolectric.buildActivity(BusActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(RuntimeEnvironment.getApplication() instanceof BusApplication);
        // The map screen, or the agreement screen on a first start.
        Screen first = activity.getRootNavigator().getTopScreen();
        // Passing the screen as the message makes a failure report which screen came up instead.
        assertTrue(first.toString(), Arrays.asList(Screen.MAP, Screen.EULA).contains(first));
        // The tests expect each screen's fragment under the tag given by its Screen's toString(),
        // so this checks that the top screen really has a fragment.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(first.toString()));

        View root = activity.getWindow().getDecorView();
        StringBuilder screen = new StringBuilder("first screen: " + first + "\n");
        describe(root, "", screen);
        System.out.println(screen);
        // createBitmap throws on a zero width or height, so the decor view must have been laid out
        // by now; NATIVE graphics mode makes draw paint real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, with target two levels up; a missing
        // target directory makes the stream throw and fail the test, and an existing file is
        // overwritten.
        try (OutputStream out = new FileOutputStream("../../target/start-screen.png")) {
            // PNG is lossless, so Android ignores the quality of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void acceptingTheAgreementOpensTheMap() {
        BusActivity activity = Robolectric.buildActivity(BusActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Screen.EULA, activity.getRootNavigator().getTopScreen());

        // findViewById returns the first view with this id in the whole hierarchy; the idle after
        // the click lets the navigation it posts run before the top screen is read.
        activity.findViewById(ru.yandex.yandexbus.R.id.button_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Screen.MAP, activity.getRootNavigator().getTopScreen());
        // isVisible needs the fragment added, not hidden and attached to a window, so this checks
        // that the map is actually shown, not just stacked; a missing fragment fails with a
        // NullPointerException.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(Screen.MAP.toString()).isVisible());
    }

    @Test
    public void tappingTheSearchBarOpensTheSearch() {
        BusActivity activity = Robolectric.buildActivity(BusActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The agreement is accepted first, because the test expects the search entry on the map
        // screen.
        activity.findViewById(ru.yandex.yandexbus.R.id.button_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(ru.yandex.yandexbus.R.id.search_entry_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Screen.SEARCH_SUGGEST, activity.getRootNavigator().getTopScreen());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(Screen.SEARCH_SUGGEST.toString()).isVisible());
    }

    /**
     * Appends one line per visible view: its class name, an optional #id and its quoted text, with
     * children indented two more spaces per level; a view that is not VISIBLE is skipped together
     * with its whole subtree. For example, a FrameLayout holding a TextView with id title and text
     * Map gives "FrameLayout" and then "  TextView #title \"Map\"".
     */
    private static void describe(View view, String indent, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        if (view.getId() != View.NO_ID) {
            // Ids made at runtime have no resource entry, so getResourceEntryName throws and the
            // id is printed in hex instead; an id of 255 prints as ff.
            try {
                id = view.getResources().getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException e) {
                id = Integer.toHexString(view.getId());
            }
        }
        out.append(indent).append(view.getClass().getSimpleName()).append(id.isEmpty() ? "" : " #" + id);
        // Empty texts are left out, so blank fields print no empty quotes.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), indent + "  ", out);
            }
        }
    }
}
