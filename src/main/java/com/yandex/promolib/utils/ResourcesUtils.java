/*
 * Turns resource names into integer ids at run time with Resources.getIdentifier, searching the
 * context's own package for the id or layout type; getView chains getId with findViewById on the
 * parent.
 */
package com.yandex.promolib.utils;

import android.content.Context;
import android.view.View;

/**
 * Finds the library's resources by name in the host application's resources; an id of 0 means
 * that the host has no resource of that name.
 */
public final class ResourcesUtils {

    private ResourcesUtils() {
    }

    public static int getId(final Context context, final String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    public static int getLayoutId(final Context context, final String name) {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }

    /**
     * @return the view of that id name inside the parent, or null
     */
    public static View getView(final View parent, final String name) {
        final int id = getId(parent.getContext(), name);
        // An id of 0 returns null at once; a found id still yields null when neither the parent
        // nor any of its descendants carries it.
        return id != 0 ? parent.findViewById(id) : null;
    }
}
