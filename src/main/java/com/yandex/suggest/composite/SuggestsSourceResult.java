/*
 * Holds the container a source produced, plus an optional list of source exceptions; both fields
 * are public and mutable.
 */
package com.yandex.suggest.composite;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.suggest.SuggestsContainer;

import java.util.List;

public final class SuggestsSourceResult {
    @NonNull
    public SuggestsContainer container;

    public List<SuggestsSourceException> exceptions;

    /**
     * Returns a result wrapping SuggestsContainer.create(name), with null exceptions.
     */
    public static SuggestsSourceResult empty(@NonNull String name) {
        return new SuggestsSourceResult(SuggestsContainer.create(name));
    }

    public SuggestsSourceResult(@NonNull final SuggestsContainer container) {
        // Exceptions default to null, not an empty list, so readers must check for null.
        this(container, null);
    }

    public SuggestsSourceResult(@NonNull final SuggestsContainer container, @Nullable final List<SuggestsSourceException> exceptions) {
        this.container = container;
        this.exceptions = exceptions;
    }
}
