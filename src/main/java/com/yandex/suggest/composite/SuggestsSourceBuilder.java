package com.yandex.suggest.composite;

import androidx.annotation.NonNull;

import com.yandex.suggest.SuggestProvider;
import com.yandex.suggest.helpers.FuturesManager;
import com.yandex.suggest.mvp.SuggestState;
import com.yandex.suggest.network.RequestStatManager;

/**
 * Интерфейс для построения источников саджестов.
 */
public interface SuggestsSourceBuilder {
    /**
     * Построения источника саджестов.
     */
    @NonNull
    SuggestsSource build(@NonNull final SuggestProvider provider,
                         @NonNull final String clientId,
                         @NonNull final SuggestState suggestState,
                         @NonNull final RequestStatManager statManager,
                         @NonNull final FuturesManager futuresManager);
}
