/*
 * Immutable value for one entry of the search history; text and query are annotated non-null,
 * while url may be absent.
 */
package ru.yandex.searchlib.history;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A query of the search history: the text shown, the query searched and the page it led to.
 */
public class HistoryItem {
    @NonNull
    public final String text;
    @NonNull
    public final String query;
    @Nullable
    public final String url;

    public HistoryItem(@NonNull final String text, @NonNull final String query, @Nullable final String url) {
        this.text = text;
        this.query = query;
        this.url = url;
    }
}
