/*
 * Holds the caller's list itself, not a copy, so later changes to that list show through.
 */
package ru.yandex.searchlib.search.suggest;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * The suggest server's answer: its suggestions in order.
 */
public class SuggestsResponse {
    @NonNull
    public final List<Suggest> suggests;

    public SuggestsResponse(@NonNull final List<Suggest> suggests) {
        this.suggests = suggests;
    }
}
