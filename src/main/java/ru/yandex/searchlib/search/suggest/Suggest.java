/*
 * An immutable holder of three strings, set once in the constructor. Any of them may be null, so
 * readers must check each field before use.
 */
package ru.yandex.searchlib.search.suggest;

import androidx.annotation.Nullable;

/**
 * One suggestion of the suggest server: the query, its description and, for a fact, the fact.
 */
public class Suggest {
    @Nullable
    public final String query;
    @Nullable
    public final String description;
    @Nullable
    public final String fact;

    public Suggest(@Nullable final String query, @Nullable final String description, @Nullable final String fact) {
        this.query = query;
        this.description = description;
        this.fact = fact;
    }
}
