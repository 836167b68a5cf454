/*
 * One static call that asks the input method manager to hide the keyboard through the view's
 * window token; the activity only supplies the system service.
 */
package ru.yandex.yandexbus.utils.helper;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * The soft keyboard.
 */
public class KeyboardHelper {

    /**
     * Hides the keyboard that the view's window shows; nothing happens without an activity or view.
     */
    public static void hideSystemKeyboard(Activity activity, View view) {
        if (activity != null && view != null) {
            final InputMethodManager inputMethodManager =
                    (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // With flags 0, the keyboard is hidden whether it was shown explicitly or implicitly.
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
