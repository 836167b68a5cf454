/*
 * Builds the search screen links. Each factory fixes the path and the initiator, and the setters
 * add optional query parameters. The public params and utmParams maps become query parameters
 * through getExtraParams when the uri is built, and a chooser link carries its package names as an
 * array in the extras.
 */
package ru.yandex.searchlib.deeplinking;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Links of what the search screens open, "searchlib://searchui/{what}": a query, a link, an
 * application, the home page or a choice of applications.
 */
public final class SearchUiDeepLinkBuilder extends DeepLinkBuilder<SearchUiDeepLinkBuilder> {
    public static final String AUTHORITY = "searchui";
    /**
     * The same key text as NavigationDeepLinkBuilder's, but here it holds a String[], which is how
     * SearchUiDeepLinkHandler reads it.
     */
    static final String EXTRA_PACKAGES = "ru.yandex.searchlib.deeplinking.EXTRA_PACKAGES";

    /** Parameters that go along to the opened page. */
    @Nullable
    public Map<String, String> params;
    /**
     * Copied into the link as they are; SearchUiDeepLinkHandler passes on to the page only keys
     * that begin with "utm_" or equal "clid".
     */
    @Nullable
    public Map<String, String> utmParams;
    @Nullable
    private String[] packageNames;

    private SearchUiDeepLinkBuilder(@NonNull final String what, @Nullable final String initiator) {
        super(AUTHORITY, what);
        appendParam("initiator", initiator);
    }

    public static SearchUiDeepLinkBuilder create(@Nullable final String initiator, @NonNull final String query) {
        // Gives the same link as forQuery, and so does forSearch.
        return forQuery(initiator, query);
    }

    /**
     * A choice among the applications that can open the query.
     */
    public static SearchUiDeepLinkBuilder create(@NonNull final String query,
                                                 @NonNull final String[] packageNames,
                                                 final boolean fromGroups) {
        // The path and the initiator are both "chooser"; the package names go only into the
        // extras, not into the uri.
        final SearchUiDeepLinkBuilder builder = new SearchUiDeepLinkBuilder("chooser", "chooser")
                .appendParam("query", query)
                .appendParam("from_groups", String.valueOf(fromGroups));
        builder.packageNames = packageNames;
        return builder;
    }

    public static SearchUiDeepLinkBuilder forQuery(@Nullable final String initiator, @NonNull final String query) {
        return new SearchUiDeepLinkBuilder("query", initiator).appendParam("query", query);
    }

    public static SearchUiDeepLinkBuilder forSearch(@Nullable final String initiator, @NonNull final String query) {
        return forQuery(initiator, query);
    }

    public static SearchUiDeepLinkBuilder forUri(@Nullable final String initiator, @NonNull final Uri uri) {
        return new SearchUiDeepLinkBuilder("uri", initiator).appendParam("url", uri.toString());
    }

    public static SearchUiDeepLinkBuilder forApplication(@Nullable final String initiator, @NonNull final String appAddress) {
        return new SearchUiDeepLinkBuilder("application", initiator).appendParam("app", appAddress);
    }

    public static SearchUiDeepLinkBuilder forHomePage(@Nullable final String initiator) {
        return new SearchUiDeepLinkBuilder("homepage", initiator);
    }

    public SearchUiDeepLinkBuilder setClid(@Nullable final String clid) {
        return appendParam("clid", clid);
    }

    public SearchUiDeepLinkBuilder setTextQuery(@Nullable final String textQuery) {
        return appendParam("text_query", textQuery);
    }

    public SearchUiDeepLinkBuilder setActionName(@Nullable final String actionName) {
        return appendParam("action", actionName);
    }

    @Nullable
    @Override
    protected Map<String, String> getExtraParams() {
        final Map<String, String> extra = new LinkedHashMap<>();
        // Each non-empty value gets the "param_" prefix, which the handler strips again; for
        // example, params {"a": "1", "b": ""} give param_a=1 and drop b.
        if (params != null) {
            for (final Map.Entry<String, String> param : params.entrySet()) {
                if (!TextUtils.isEmpty(param.getValue())) {
                    extra.put("param_" + param.getKey(), param.getValue());
                }
            }
        }
        if (utmParams != null) {
            // Added after params, with no prefix and no empty check, so a key here replaces an
            // equal one from above.
            extra.putAll(utmParams);
        }
        // Never null, so with neither map set, buildUri adds nothing.
        return extra;
    }

    @NonNull
    @Override
    protected Bundle buildExtras() {
        final Bundle extras = super.buildExtras();
        if (packageNames != null) {
            extras.putStringArray(EXTRA_PACKAGES, packageNames);
        }
        return extras;
    }
}
