/*
 * Matches an application whose lower-cased name contains the search string, unless its package is
 * the one excluded.
 */
package com.yandex.suggest.apps;

import android.text.TextUtils;

import com.yandex.suggest.SuggestResponse.ApplicationSuggest;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class SimpleAppSearchStrategy implements AppSearchStrategy {

    private final Set<String> excludedPackages;

    public SimpleAppSearchStrategy(final String... excludedPackages) {
        Set<String> set = null;
        // only the first given package is taken into account
        final String pkg = excludedPackages[0];
        if (!TextUtils.isEmpty(pkg)) {
            set = new HashSet<>(1);
            set.add(pkg);
        }
        this.excludedPackages = set != null ? set : Collections.<String>emptySet();
    }

    @Override
    public final boolean matches(final ApplicationSuggest application, final String searchString) {
        // Only the application name is lower-cased, so searchString must already be lower case:
        // "map" matches "Maps", but "Map" does not.
        return !excludedPackages.contains(application.packageName)
                && application.text.toLowerCase().contains(searchString);
    }
}
