/*
 * Looks up required child views and fails fast with the missing id's resource name.
 */
package com.yandex.suggest.utils;

import android.view.View;

/**
 * View helpers.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * The child with the id, which the layout must have.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T requireView(View parent, int id) {
        View view = parent.findViewById(id);
        if (view == null) {
            throw new IllegalStateException("View " + parent.getResources().getResourceName(id) + " not found");
        }
        // The cast is unchecked, so a wrong T shows up as a ClassCastException where the caller
        // assigns the result.
        return (T) view;
    }
}
