/*
 * Walks the app by sending real touch events to the window's decor view, from the start through
 * the map, search, drawer and settings, and checks every shown, enabled, clickable view on each
 * screen it reaches. check records each problem in the shared faults list instead of failing at
 * once, and the test asserts at the end that the list is empty. eachControl drives most of the
 * walk: it gathers a screen's labelled controls, taps each one at its visible centre, inspects
 * whatever opened (a dialog, another activity or a new top screen), then returns with backTo.
 * touch and backTo both finish with settle, which draws frames so the drawer's slide has ended
 * before the next step.
 */
package ru.yandex.yandexbus.inhouse;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import backends.BackendsStandIn;
import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.activity.BusActivity;
import ru.yandex.yandexbus.inhouse.utils.Screen;

/**
 * The ways in from the start on a phone of 360 x 740 dp, by touch: the agreement, the map, the search, the drawer
 * and what each of its entries opens (screens, dialogs, the sign-in). On each screen every control that shows has
 * a size, lies on the screen (or in a list that scrolls to it) and is what a touch at its centre reaches.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {

    /**
     * Problems found by check, each written as the way taken, the view and what is wrong; JUnit
     * makes a new instance for each test method, so the list starts empty for each test.
     */
    private final List<String> faults = new ArrayList<>();

    @Test
    public void theControlsNearTheStartHaveASizeLieOnTheScreenAndTakeATouch() throws InterruptedException {
        BackendsStandIn.start();
        BusActivity activity = Robolectric.buildActivity(BusActivity.class).setup().get();
        // The walk begins only after AppRun.idle has run the start's queued work, so the first
        // check sees a laid-out screen.
        AppRun.idle();
        checkTopScreen(activity, "start");
        // A tap at button_ok's visible centre goes through whatever covers it; checkTopScreen then
        // checks the screen the navigator puts on top.
        touch(activity, activity.findViewById(R.id.button_ok));
        checkTopScreen(activity, "agreement ok");
        touch(activity, activity.findViewById(R.id.search_entry_button));
        checkTopScreen(activity, "search bar");
        // The search screen is left with back presses so that the route suggests are checked on
        // the map.
        backTo(activity, Screen.MAP);
        // The supplier is called again for every control, because a tap and back can replace the
        // views an earlier lookup returned.
        eachControl(activity, "route suggest", () -> activity.findViewById(R.id.route_suggests), Screen.MAP);

        // The drawer list is checked against the whole window, so an entry lying under another
        // view is reported as reaching that view.
        check("drawer", activity.getWindow().getDecorView(), openDrawer(activity));
        // The supplier reopens the drawer before each entry is looked up, since the entry before
        // it closed the drawer or left the map.
        eachControl(activity, "drawer", () -> openDrawer(activity), Screen.MAP);
        // find throws if no drawer entry shows the settings text, which ends the test before the
        // faults are asserted.
        View settings = find(openDrawer(activity), activity.getString(R.string.drawer_menu_settings));
        Thread.sleep(650); // a list takes one tap in 600 ms
        touch(activity, settings);
        // Settings rows are checked inside the settings fragment's own view, and back presses
        // return to SETTINGS after each row.
        eachControl(activity, "settings", () -> topView(activity), Screen.SETTINGS);
        // All faults are joined into one failure message, one per line, so a single run lists
        // every problem found.
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    /** Each control of a screen in turn: touched, what it opens looked at, and back. */
    private void eachControl(BusActivity activity, String way, Supplier<View> screen, Screen home) throws InterruptedException {
        // Labels are gathered before any tap, because a tap can rebuild the screen; the
        // LinkedHashSet keeps their order and drops repeats, so two controls sharing a label are
        // walked once, through whichever one find returns.
        Set<String> labels = new LinkedHashSet<>();
        for (View control : controls(screen.get())) labels.add(label(control));
        for (String label : labels) {
            // The control is found again by its label in a freshly fetched screen view, since the
            // view that listed it may have been replaced after the last back.
            View control = find(screen.get(), label);
            // Asks the scrolling ancestors to bring the whole control into view at once (immediate
            // is true), so a row below a list's fold is touched where it now shows.
            control.requestRectangleOnScreen(new Rect(0, 0, control.getWidth(), control.getHeight()), true);
            Thread.sleep(650); // a list takes one tap in 600 ms
            touch(activity, control);
            checkWhatOpened(activity, way + ": " + label);
            // Going back to home before the next label makes every tap start from the same screen.
            backTo(activity, home);
        }
    }

    /**
     * The top screen's fragment is looked up with the Screen's toString as its tag; if no fragment
     * has that tag, findFragmentByTag returns null and this throws NullPointerException.
     */
    private static View topView(BusActivity activity) {
        return activity.getSupportFragmentManager().findFragmentByTag(activity.getRootNavigator().getTopScreen().toString()).getView();
    }

    private void checkTopScreen(BusActivity activity, String way) {
        // The way is joined with the navigator's top screen, so every fault from this screen
        // begins with, for example, "search bar -> " followed by that screen's toString.
        String screen = way + " -> " + activity.getRootNavigator().getTopScreen();
        System.out.println("walked: " + screen);
        // Only the top fragment's views are walked, but touches are resolved against the whole
        // decor view, so a view under an overlay is caught.
        check(screen, activity.getWindow().getDecorView(), topView(activity));
    }

    /** The screen, dialog or activity that a touch opened; an activity of another app is not looked at. */
    private void checkWhatOpened(BusActivity activity, String way) {
        // Both the latest dialog and the next started activity are read before branching;
        // getNextStartedActivity also removes that intent from the queue, so a later tap does not
        // see it again.
        Dialog dialog = ShadowDialog.getLatestDialog();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // A dialog takes precedence over a started activity; a dismissed dialog remains the latest
        // one, so isShowing keeps it from being checked again after a later tap.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("walked: " + way + " -> a dialog");
            check(way, dialog.getWindow().getDecorView(), dialog.getWindow().getDecorView());
            dialog.dismiss();
        } else if (started != null && started.getComponent() != null) {
            // setup takes the opened activity through to resumed, as the system would when
            // starting it.
            Activity opened = Robolectric.buildActivity(activityClass(started), started).setup().get();
            AppRun.frames();
            // An activity that at once starts another is followed one step further and no more.
            Intent next = shadowOf(opened).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                opened = Robolectric.buildActivity(activityClass(next), next).setup().get();
                AppRun.frames();
            }
            System.out.println("walked: " + way + " -> " + opened.getClass().getSimpleName());
            check(way + " -> " + opened.getClass().getSimpleName(), opened.getWindow().getDecorView(), opened.getWindow().getDecorView());
        } else if (started == null) {
            checkTopScreen(activity, way);
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // Loads the class named by the explicit intent's component; a name that is not on the
            // test classpath fails the test with an AssertionError.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Records at most one fault per clickable, enabled view: it has zero size, it is not fully
     * shown inside the window, or a touch at its shown centre reaches a view outside it.
     */
    private void check(String screen, View window, View view) {
        // The return comes before the recursion, so an invisible view and everything under it are
        // skipped.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view.isClickable() && view.isEnabled()) {
            Rect shown = new Rect();
            // getGlobalVisibleRect fills shown with the visible part in window coordinates and
            // returns false when none of the view shows.
            boolean visible = view.getGlobalVisibleRect(shown);
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                faults.add(screen + ": " + name(view) + " is 0 px");
            } else if (!visible || shown.width() < view.getWidth() || shown.height() < view.getHeight()
                    || !shown.intersect(0, 0, window.getWidth(), window.getHeight())) {
                // A partly hidden view is excused only when some ancestor can still scroll; for
                // example, a 200 px row with 120 px showing inside a list that scrolls down is not
                // reported.
                if (!inAScrollingList(view)) faults.add(screen + ": " + name(view) + " is off the screen at " + shown);
            } else {
                // intersect above has already clipped shown to the window, and its exact centre is
                // where a finger would land.
                View reached = touched(window, shown.exactCenterX(), shown.exactCenterY());
                // The check passes when the reached view is the control or lies inside it, so a
                // text inside a clickable row counts as the row.
                if (!within(reached, view)) faults.add(screen + ": a touch on " + name(view) + " reaches " + name(reached));
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) check(screen, window, ((ViewGroup) view).getChildAt(i));
        }
    }

    private static boolean inAScrollingList(View view) {
        // Climbs each ancestor until the first parent that is not a View, and returns true at the
        // first one that can scroll in any of the four directions.
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            View scroll = (View) parent;
            if (scroll.canScrollVertically(1) || scroll.canScrollVertically(-1)
                    || scroll.canScrollHorizontally(1) || scroll.canScrollHorizontally(-1)) return true;
        }
        return false;
    }

    /** The view that a finger put down at (x, y) reaches, following each view group's touch target. */
    private static View touched(View window, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // ACTION_DOWN makes each ViewGroup record the child that took the touch in its private
        // mFirstTouchTarget, which this method reads back by reflection.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        View reached = window;
        try {
            Field firstTarget = ViewGroup.class.getDeclaredField("mFirstTouchTarget");
            firstTarget.setAccessible(true);
            // Follows the chain from the decor view one child at a time, and stops at a view that
            // is not a group or a group whose target is null; the view reached is the innermost
            // one that took the down.
            for (Object target = firstTarget.get(reached); target != null; target = reached instanceof ViewGroup ? firstTarget.get(reached) : null) {
                Field child = target.getClass().getDeclaredField("child");
                child.setAccessible(true);
                reached = (View) child.get(target);
            }
        } catch (ReflectiveOperationException e) {
            // If the framework has no fields by these names, the test fails here.
            throw new AssertionError(e);
        }
        // The cancel clears the touch targets and any pressed state, so this probe leaves no
        // gesture open and clicks nothing.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, x, y, 0));
        return reached;
    }

    private static boolean within(View inner, View outer) {
        // Returns true when outer is inner itself or one of its ancestors; the climb stops at the
        // first parent that is not a View.
        for (Object view = inner; view instanceof View; view = ((View) view).getParent()) if (view == outer) return true;
        return false;
    }

    /** A finger's tap at the centre of the part of the view that shows. */
    private static void touch(Activity activity, View view) {
        Rect shown = new Rect();
        view.getGlobalVisibleRect(shown);
        touchAt(activity, shown.exactCenterX(), shown.exactCenterY());
    }

    private static void touchAt(Activity activity, float x, float y) {
        View window = activity.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        // A down and then an up 50 ms later at the same point make a tap rather than a long press,
        // and the view hierarchy routes them, unlike performClick.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Every tap is followed by drawn frames, so a drawer it opens or closes has finished
        // sliding before the caller looks.
        settle(activity);
    }

    private static View openDrawer(BusActivity activity) {
        // The tap goes through touch, which settles the slide, so the list is returned where it
        // will stay.
        touch(activity, activity.findViewById(R.id.menu_button));
        return activity.findViewById(R.id.menu_list);
    }

    /** Frames drawn until the drawer's slide (which moves as it is drawn) has ended. */
    private static void settle(Activity activity) {
        View window = activity.getWindow().getDecorView();
        // One ARGB bitmap the size of the window is reused for every frame; createBitmap throws
        // for a zero width or height, so the window must already be laid out.
        Bitmap frame = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        // Each of the eight rounds runs the posted frames and then draws, since drawing is what
        // moves the drawer.
        for (int i = 0; i < 8; i++) {
            AppRun.frames();
            window.draw(new Canvas(frame));
        }
    }

    /** Back to a screen, closing the drawer with a touch beside it where it stays open. */
    private static void backTo(BusActivity activity, Screen home) {
        // Presses back at most three times and stops as soon as home is on top; if home is still
        // not on top after three, it is left that way.
        for (int i = 0; i < 3 && activity.getRootNavigator().getTopScreen() != home; i++) {
            activity.onBackPressed();
            settle(activity);
        }
        View window = activity.getWindow().getDecorView();
        if (((DrawerLayout) activity.findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.LEFT)) {
            // The drawer sits at the left edge, so a tap 10 px from the right edge at half height
            // lands beside it; on a 1080 px wide window that is x = 1070.
            touchAt(activity, window.getWidth() - 10, window.getHeight() / 2f);
        }
    }

    /** The controls of a screen that show, each once (a row, not the texts in it). */
    private static List<View> controls(View view) {
        List<View> found = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return found;
        // A view counts only when it is clickable and labelled; a clickable view with neither text
        // nor id gets an empty label and is left out.
        if (view.isClickable() && !label(view).isEmpty()) found.add(view);
        if (view instanceof ViewGroup) {
            // Children are searched even under a control, so a clickable view inside a clickable
            // row is listed after the row.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(controls(((ViewGroup) view).getChildAt(i)));
        }
        return found;
    }

    /** The innermost control with this label. */
    private static View find(View view, String label) {
        View found = null;
        // Keeps the last match in depth-first order, which is the innermost one when a row and a
        // control inside it share a label.
        for (View control : controls(view)) if (label(control).equals(label)) found = control;
        if (found == null) throw new AssertionError("no " + label);
        return found;
    }

    /** The first text in a control, or else its id. */
    private static String label(View view) {
        String text = text(view);
        // An empty text is returned as it is when the view has no id, and controls then treats the
        // view as unlabelled.
        if (!text.isEmpty() || view.getId() == View.NO_ID) return text;
        try {
            // getResourceEntryName gives the id's name without its package and type, for example
            // "#button_ok".
            return "#" + view.getResources().getResourceEntryName(view.getId());
        } catch (android.content.res.Resources.NotFoundException e) {
            // An id made at run time has no resource entry, so its number is used instead.
            return "#" + view.getId();
        }
    }

    private static String text(View view) {
        // A TextView's own text is used even when it is empty, because its children are never
        // looked at.
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // The first non-empty text in depth-first order becomes the label, so a row is
                // named by its first line.
                String text = text(((ViewGroup) view).getChildAt(i));
                if (!text.isEmpty()) return text;
            }
        }
        return "";
    }

    private static String name(View view) {
        String label = label(view);
        // Gives, for example, "ImageButton #menu_button" for a button with no text and that id.
        return view.getClass().getSimpleName() + (label.isEmpty() ? "" : " " + label);
    }
}
