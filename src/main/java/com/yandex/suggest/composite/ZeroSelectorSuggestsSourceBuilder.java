/*
 * Combines two source builders. Build makes one source from each, using the same arguments, and
 * passes the pair, primary first, to ZeroSelectorSuggestsSource.
 */
package com.yandex.suggest.composite;

import androidx.annotation.NonNull;

import com.yandex.suggest.SuggestProvider;
import com.yandex.suggest.helpers.FuturesManager;
import com.yandex.suggest.mvp.SuggestState;
import com.yandex.suggest.network.RequestStatManager;

public class ZeroSelectorSuggestsSourceBuilder implements SuggestsSourceBuilder {
    /**
     * Both builders are required and fixed at construction.
     */
    @NonNull
    private final SuggestsSourceBuilder primaryBuilder;
    @NonNull
    private final SuggestsSourceBuilder secondaryBuilder;

    public ZeroSelectorSuggestsSourceBuilder(@NonNull final SuggestsSourceBuilder primaryBuilder, @NonNull final SuggestsSourceBuilder secondaryBuilder) {
        this.primaryBuilder = primaryBuilder;
        this.secondaryBuilder = secondaryBuilder;
    }

    @NonNull
    @Override
    public final SuggestsSource build(@NonNull final SuggestProvider provider,
                                      @NonNull final String clientId,
                                      @NonNull final SuggestState suggestState,
                                      @NonNull final RequestStatManager statManager,
                                      @NonNull final FuturesManager futuresManager) {
        // Java evaluates arguments left to right, so the primary source is always built first; if
        // the primary builder throws, the secondary is never built.
        return new ZeroSelectorSuggestsSource(primaryBuilder.build(provider, clientId, suggestState, statManager, futuresManager),
                secondaryBuilder.build(provider, clientId, suggestState, statManager, futuresManager));
    }

}
