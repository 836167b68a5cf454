/*
 * Matches an application when its lower-cased, trimmed name, or any part after a literal
 * separator, starts with the search string.
 */
package com.yandex.suggest.apps;

import com.yandex.suggest.SuggestResponse.ApplicationSuggest;

import java.util.regex.Pattern;

public class StartWordsAppSearchStrategy implements AppSearchStrategy {

    private final String separatorRegex;

    public StartWordsAppSearchStrategy(final String regex) {
        // Pattern.quote makes the separator literal, so "." splits on dots rather than on every
        // character.
        this.separatorRegex = Pattern.quote(regex);
    }

    @Override
    public final boolean matches(final ApplicationSuggest application, final String searchString) {
        final String appName = application.text.toLowerCase().trim();
        if (appName.startsWith(searchString)) {
            return true;
        }
        final String[] parts = appName.split(separatorRegex);
        // Starts at 1 because the first part begins the name, which was already tested. With
        // separator " ", name "Photo Editor" and search "ed", the whole name fails but parts[1]
        // "editor" matches.
        for (int i = 1; i < parts.length; i++) {
            if (parts[i].trim().startsWith(searchString)) {
                return true;
            }
        }
        return false;
    }
}
