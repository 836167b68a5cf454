/*
 * Resolves resource ids to their themed variants by name lookup. The resources, package and theme
 * of the latest instance are kept in static fields, so every resolve uses them. The id given comes
 * back whenever no variant is found.
 */
package com.yandex.auth;

import android.content.Context;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Resources of the account manager's theme: a resource may have a variant named after the theme,
 * e.g. am_credentials_dark for the layout am_credentials; the default theme and resources without a
 * variant resolve to themselves. The theme of the screen created last is the one resolved.
 */
public class ThemeResources {
    private static Resources resources;
    private static String packageName;
    private static AmTypes.Theme currentTheme = AmTypes.Theme.DEFAULT;

    private final AmTypes.Theme theme;

    public ThemeResources(Context context, AmTypes.Theme theme) {
        this.theme = theme;
        resources = context.getResources();
        packageName = context.getPackageName();
        currentTheme = theme;
    }

    public AmTypes.Theme getTheme() {
        return theme;
    }

    public int getLayout(int resId) {
        return resolve(resId);
    }

    public static int resolve(int resId) {
        // Before any instance exists the resources are null, so ids pass through unchanged.
        if (resources == null || currentTheme == AmTypes.Theme.DEFAULT) {
            return resId;
        }
        String name = resources.getResourceEntryName(resId) + "_" + currentTheme.name().toLowerCase(Locale.US);
        int themed = resources.getIdentifier(name, resources.getResourceTypeName(resId), packageName);
        // getIdentifier returns 0 when no such resource exists.
        return themed != 0 ? themed : resId;
    }
}
