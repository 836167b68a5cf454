/*
 * Client-facing API for requesting suggestions, forwarding intent suggest changes and cancelling,
 * with listeners attached through addListener.
 */
package com.yandex.suggest.composite;

import androidx.annotation.NonNull;

import com.yandex.suggest.SuggestResponse;
import com.yandex.suggest.mvp.SuggestState;

public interface SuggestsSourceInteractor {
    void addListener(@NonNull final SuggestsSourceListener listener);

    void requestSuggests(@NonNull final String query, final int fetchIndex);


    /**
     * Takes a full SuggestState with the query, while requestSuggests takes a fetch index instead.
     */
    void requestSuggestsWithState(@NonNull final String query, @NonNull final SuggestState suggestState);

    void addIntentSuggest(@NonNull SuggestResponse.IntentSuggest suggest);

    void removeIntentSuggest(@NonNull SuggestResponse.IntentSuggest suggest);

    void cancel();

}
