package com.yandex.promolib.utils;

import android.view.View;
import android.widget.TextView;

/**
 * {@code TextView} and {@code View} related helper
 */
public final class ViewUtils {

    /** Restrict default constructor */
    private ViewUtils() {
    }

    /**
     * Establish {@code visibility} to any views
     * 
     * @param visibility
     *            {@code View.INVISIBLE}, {@code View.GONE} or
     *            {@code View.VISIBLE}
     * @param views
     *            array of {@code View}'s
     */
    public static void visibility(int visibility, View...views) {
        // Null entries are allowed in the array because the single-view overload skips them.
        for (View view : views) {
            visibility(view, visibility);
        }
    }

    /**
     * Establish {@code visibility} to a single {@code View}
     * 
     * @param view
     *            {@code View}
     * @param visibility
     *            {@code View.INVISIBLE}, {@code View.GONE} or
     *            {@code View.VISIBLE}
     */
    public static void visibility(View view, int visibility) {
        // A null view is ignored, which lets callers pass views that may be missing from a layout.
        if (view != null)
            view.setVisibility(visibility);
    }

    /**
     * Sets {@code textView}'s text to {@code caption}
     * 
     * @param textView
     *            text view
     * @param caption
     *            setting text
     */
    public static void setText(TextView textView, String caption) {
        if (textView != null)
            textView.setText(caption);
    }

}
