/*
 * Contract for a suggestion source: fetch by query and fetch index, add or remove an intent
 * suggestion, and reset state. Builders return sources through this type.
 */
package com.yandex.suggest.composite;

import androidx.annotation.NonNull;

import com.yandex.suggest.SuggestResponse;

public interface SuggestsSource {
    /**
     * @return source name
     */
    @NonNull
    String getName();


    /**
     * Запрос саджестов.
     */
    @NonNull
    SuggestsSourceResult fetchSuggests(@NonNull final String query, final int fetchIndex) throws SuggestsSourceException, InterruptedException;

    /**
     * Метод удаления саджеста.
     */
    void removeIntentSuggest(@NonNull SuggestResponse.IntentSuggest suggest)
            throws SuggestsSourceException, IllegalSuggestException;

    /**
     * Добавление саджеста.
     */
    void addIntentSuggest(@NonNull SuggestResponse.IntentSuggest suggest)
            throws SuggestsSourceException, IllegalSuggestException;

    /**
     * Сброс состояния источника саджестов.
     */
    void reset();
}
