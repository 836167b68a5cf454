/*
 * Decides whether an installed application matches the typed search string.
 */
package com.yandex.suggest.apps;

import com.yandex.suggest.SuggestResponse.ApplicationSuggest;

public interface AppSearchStrategy {
    boolean matches(final ApplicationSuggest application, final String searchString);
}
