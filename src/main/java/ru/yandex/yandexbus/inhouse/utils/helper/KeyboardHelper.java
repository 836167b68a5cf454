/*
 * Wraps the system InputMethodManager. Every hide goes through hideSoftInputFromWindow with a
 * view's window token and no flags.
 */
package ru.yandex.yandexbus.inhouse.utils.helper;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard for a view.
 */
public final class KeyboardHelper {

    private KeyboardHelper() {
    }

    /**
     * Focuses the view and opens the keyboard for it.
     */
    public static void showKeyboard(View view) {
        view.requestFocus();
        // Focus comes first because the keyboard opens for the focused view. SHOW_IMPLICIT marks
        // the request as not made directly by the user.
        inputMethodManager(view.getContext()).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(View view) {
        inputMethodManager(view.getContext()).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Hides the keyboard of the activity's focused view, if there is one.
     */
    public static void hideKeyboard(Context context) {
        // A context that isn't an activity, or an activity with no focused view, hides nothing.
        if (context instanceof Activity) {
            View focused = ((Activity) context).getCurrentFocus();
            if (focused != null) {
                hideKeyboard(focused);
            }
        }
    }

    public static void hide(Context context, View view) {
        // The manager comes from the given context, not from the view's own context.
        inputMethodManager(context).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void closeKeyboard(View view) {
        hideKeyboard(view);
    }

    private static InputMethodManager inputMethodManager(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
