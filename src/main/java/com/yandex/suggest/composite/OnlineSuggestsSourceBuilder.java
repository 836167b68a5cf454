/*
 * Builds the network-backed online source from the shared build arguments.
 */
package com.yandex.suggest.composite;

import androidx.annotation.NonNull;

import com.yandex.suggest.SuggestProvider;
import com.yandex.suggest.SuggestProviderInternal;
import com.yandex.suggest.helpers.FuturesManager;
import com.yandex.suggest.mvp.SuggestState;
import com.yandex.suggest.network.RequestStatManager;

public final class OnlineSuggestsSourceBuilder implements SuggestsSourceBuilder {
    @NonNull
    @Override
    public SuggestsSource build(@NonNull final SuggestProvider provider,
                                @NonNull final String clientId,
                                @NonNull final SuggestState suggestState,
                                @NonNull final RequestStatManager statManager,
                                @NonNull final FuturesManager futuresManager) {
        // The provider must be a SuggestProviderInternal because the source needs its session
        // builder; any other SuggestProvider implementation fails here with ClassCastException.
        return new OnlineSuggestsSource((SuggestProviderInternal) provider,
                clientId, suggestState, statManager);
    }
}
