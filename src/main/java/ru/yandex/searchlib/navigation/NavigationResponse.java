/*
 * Parsed server answer: the query, an optional deep-link URL, optional explicit package names and
 * optional groups of app titles. The fields are package-private and are read by
 * DefaultNavigationActionProvider.
 */
package ru.yandex.searchlib.navigation;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.yandex.searchlib.network2.Response;

import java.util.ArrayList;
import java.util.List;

public class NavigationResponse implements Response {
    /**
     * Shared result for a response body that parses to null. With an empty query and no data, the
     * provider returns a null action for it.
     */
    @NonNull
    private static final NavigationResponse EMPTY =
            new NavigationResponse("", null, null, null);

    @NonNull
    final String query;

    @Nullable
    final String url;

    @Nullable
    final List<Package> packages;

    @Nullable
    final List<GeneralTitlesGroup> groups;

    public NavigationResponse(@NonNull String query,
                              @Nullable String url,
                              @Nullable List<Package> packages,
                              @Nullable List<GeneralTitlesGroup> groups
    ) {
        this.query = query;
        this.url = url;
        this.packages = packages;
        this.groups = groups;
    }

    @NonNull
    static NavigationResponse empty() {
        return EMPTY;
    }

    public static class Package {
        @NonNull
        final String name;

        @SuppressWarnings("unused")
        @Nullable
        private final String label;

        public Package(@NonNull String name, @Nullable String label) {
            this.name = name;
            this.label = label;
        }
    }

    public static class GeneralTitlesGroup {
        @SuppressWarnings("unused")
        @NonNull
        private final String title;

        @NonNull
        final List<String> titles;

        public GeneralTitlesGroup(@NonNull String title, @NonNull List<String> titles) {
            // Lowercased with the default locale, like the titles below.
            this.title = title.toLowerCase();
            this.titles = new ArrayList<>(titles.size());

            // Null and empty titles are dropped and the rest are lowercased; for example, ["Maps",
            // "", null] becomes ["maps"].
            for (String t : titles) {
                if (!TextUtils.isEmpty(t)) {
                    this.titles.add(t.toLowerCase());
                }
            }
        }
    }
}
