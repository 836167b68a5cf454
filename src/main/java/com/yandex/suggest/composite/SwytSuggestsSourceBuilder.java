/*
 * Decorates another source builder: each build first builds the wrapped builder's source with the
 * same arguments, then wraps it in a SwytSuggestsSource.
 */
package com.yandex.suggest.composite;

import androidx.annotation.NonNull;

import com.yandex.suggest.SuggestProvider;
import com.yandex.suggest.helpers.FuturesManager;
import com.yandex.suggest.mvp.SuggestState;
import com.yandex.suggest.network.RequestStatManager;

public final class SwytSuggestsSourceBuilder implements SuggestsSourceBuilder {
    /**
     * Delegate builder; build calls it every time, so it must be non-null.
     */
    private final SuggestsSourceBuilder wrappedBuilder;

    public SwytSuggestsSourceBuilder(@NonNull final SuggestsSourceBuilder wrappedSourceBuilder) {
        this.wrappedBuilder = wrappedSourceBuilder;
    }

    @NonNull
    @Override
    public SuggestsSource build(@NonNull final SuggestProvider provider,
                                @NonNull final String clientId,
                                @NonNull final SuggestState suggestState,
                                @NonNull final RequestStatManager statManager,
                                @NonNull final FuturesManager futuresManager) {
        // The inner source is built before the wrapper, so an exception from the wrapped builder
        // propagates before any wrapper exists.
        return new SwytSuggestsSource(wrappedBuilder.build(provider, clientId, suggestState, statManager, futuresManager));
    }
}
