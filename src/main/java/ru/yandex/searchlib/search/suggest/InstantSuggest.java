/*
 * Holds one suggestion from a suggest response. Query, description and fact are fixed at
 * construction. url and text stay null until SuggestHelper.normalize derives them from the query
 * and the text the user typed.
 */
package ru.yandex.searchlib.search.suggest;

import android.net.Uri;
import android.support.annotation.Nullable;

public class InstantSuggest {

    @Nullable
    private final String query;

    @Nullable
    private final String description;

    @Nullable
    private final String fact;

    @Nullable
    private Uri url;

    @Nullable
    private String text;

    public InstantSuggest(@Nullable final String query, @Nullable final String description,
                          @Nullable final String fact) {
        this.query = query;
        this.description = description;
        this.fact = fact;
    }

    @Nullable
    public String getQuery() {
        return query;
    }

    @Nullable
    public String getText() {
        return text;
    }

    @Nullable
    public String getFact() {
        return fact;
    }

    @Nullable
    public String getDescription() {
        return description;
    }

    @Nullable
    public Uri getUrl() {
        return url;
    }

    /**
     * Package-private, so only code in this package sets it after parsing.
     */
    void setUrl(@Nullable final Uri url) {
        this.url = url;
    }

    void setText(@Nullable final String text) {
        this.text = text;
    }
}
