/*
 * Holds only the context and the icon-loading flag passed at construction; it has no methods, so
 * there is nothing to query.
 */
package com.yandex.common.loaders.topsites;

import android.content.Context;

/**
 * The user's most visited sites, which personalise the feed. This app keeps no browsing history,
 * so it has none to offer.
 */
public class TopSitesManager {
    private final Context context;
    private final boolean loadIcons;

    public TopSitesManager(Context context, boolean loadIcons) {
        this.context = context;
        this.loadIcons = loadIcons;
    }
}
