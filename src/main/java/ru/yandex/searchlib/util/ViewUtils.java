/*
 * View lookup and compatibility helpers for activities and layouts. The find methods cast the
 * result to whatever type the caller assigns and fail at once when the id is missing.
 * runOnceOnGlobalLayout registers a one-shot layout callback that removes itself before
 * delegating, and removeGlobalLayoutListener picks the removal API by platform version.
 */
package ru.yandex.searchlib.util;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import ru.yandex.searchlib.common.ui.R;

public class ViewUtils {

    public static <T extends View> T findActivityView(Activity activity, int id) {

        // The cast is unchecked, so a wrong target type shows up as a ClassCastException at the
        // caller's assignment, not here.
        @SuppressWarnings("unchecked") // To simplify assignment
        T result = (T) activity.findViewById(id);
        return checkNotNull(result);
    }

    public static <T extends View> T findViewById(Activity activity, int id) {
        return findActivityView(activity, id);
    }

    public static <T extends View> T findView(View root, int id) {

        @SuppressWarnings("unchecked") // To simplify assignment
        T result = (T) root.findViewById(id);
        return checkNotNull(result);
    }

    private static <T> T checkNotNull(T result) {
        if (result == null) {
            // Thrown without a message when the id is not found in the searched hierarchy.
            throw new IllegalArgumentException();
        }
        return result;
    }

    @SuppressWarnings("deprecation")
    public static void setMaxLinesNoScroll(final EditText editText, final int maxLines) {
        editText.setMaxLines(maxLines);
        // With horizontal scrolling off the text wraps, so the max-lines limit counts the wrapped
        // lines.
        editText.setHorizontallyScrolling(false);
    }

    @SuppressWarnings("deprecation")
    public static void setBackgroundCompat(final View view, final Drawable drawable) {
        // setBackground exists from API 16; older releases use the deprecated
        // setBackgroundDrawable for the same effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }

    @SuppressWarnings("deprecation")
    public static void runOnceOnGlobalLayout(final View view, final ViewTreeObserver.OnGlobalLayoutListener listener) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removing itself before calling the listener keeps it to a single run,
                        // even if the listener causes another layout pass.
                        removeGlobalLayoutListener(view, this);
                        listener.onGlobalLayout();
                    }
                });
    }

    @SuppressWarnings("deprecation")
    public static void removeGlobalLayoutListener(final View view, final ViewTreeObserver.OnGlobalLayoutListener listener) {
        final ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        // A dead observer throws IllegalStateException on removal, so it is checked first and left
        // alone when dead.
        if (viewTreeObserver.isAlive()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                viewTreeObserver.removeOnGlobalLayoutListener(listener);
            } else {
                viewTreeObserver.removeGlobalOnLayoutListener(listener);
            }
        }
    }
    
    public static void lockPhoneInPortrait(final Activity activity) {
        // The resource flag decides; when it is false, the requested orientation is left
        // unchanged.
        if (activity.getResources().getBoolean(R.bool.searchlib_lock_phone_in_portrait_orientation)) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
    
}
