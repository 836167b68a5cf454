/*
 * Builds navigation links in two forms. forIntent puts the target intent and the package names
 * into the extras and only kind, query and from_groups into the uri. forUri carries the whole
 * destination in the url parameter.
 */
package ru.yandex.searchlib.deeplinking;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Links of the navigation from a query to an application or a page,
 * "searchlib://navigation/{intent|uri}".
 */
public final class NavigationDeepLinkBuilder extends DeepLinkBuilder<NavigationDeepLinkBuilder> {
    public static final String AUTHORITY = "navigation";
    static final String EXTRA_TARGET = "ru.yandex.searchlib.deeplinking.EXTRA_TARGET";
    /**
     * The same key text as SearchUiDeepLinkBuilder's, but here it holds an ArrayList rather than
     * an array.
     */
    static final String EXTRA_PACKAGES = "ru.yandex.searchlib.deeplinking.EXTRA_PACKAGES";

    @Nullable
    private Intent target;
    @Nullable
    private Collection<String> packageNames;

    private NavigationDeepLinkBuilder(@NonNull final String what, @Nullable final String kind,
                                      @Nullable final String query) {
        super(AUTHORITY, what);
        // A null kind or query is left out of the link.
        appendParam("kind", kind).appendParam("query", query);
    }

    public static NavigationDeepLinkBuilder forIntent(@Nullable final String kind,
                                                      @Nullable final String query,
                                                      @NonNull final Intent target,
                                                      @Nullable final Collection<String> packageNames,
                                                      final boolean fromGroups) {
        final NavigationDeepLinkBuilder builder = new NavigationDeepLinkBuilder("intent", kind, query)
                .appendParam("from_groups", String.valueOf(fromGroups));
        builder.target = target;
        builder.packageNames = packageNames;
        return builder;
    }

    public static NavigationDeepLinkBuilder forUri(@Nullable final String kind,
                                                   @Nullable final String query,
                                                   @NonNull final Uri uri) {
        // The whole uri becomes one encoded query value, which the handler parses back.
        return new NavigationDeepLinkBuilder("uri", kind, query).appendParam("url", uri.toString());
    }

    @NonNull
    @Override
    protected Bundle buildExtras() {
        final Bundle extras = super.buildExtras();
        if (target != null) {
            extras.putParcelable(EXTRA_TARGET, target);
        }
        if (packageNames != null) {
            // Copied into a new ArrayList, because the Bundle stores string lists only as that
            // type.
            extras.putStringArrayList(EXTRA_PACKAGES, new ArrayList<>(packageNames));
        }
        return extras;
    }
}
