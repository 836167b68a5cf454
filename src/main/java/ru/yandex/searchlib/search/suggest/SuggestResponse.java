/*
 * Holds the list of suggestions parsed from one response.
 */
package ru.yandex.searchlib.search.suggest;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Collections;
import java.util.List;

import ru.yandex.searchlib.network.Response;

public class SuggestResponse implements Response {

    @NonNull
    private final List<InstantSuggest> suggests;

    public SuggestResponse(@Nullable final List<InstantSuggest> suggests) {
        // A null list is replaced with an empty one, so getSuggests never returns null and callers
        // can iterate without a check.
        this.suggests = suggests == null ? Collections.<InstantSuggest>emptyList() : suggests;
    }

    @NonNull
    public List<InstantSuggest> getSuggests() {
        return suggests;
    }

}
