/*
 * Takes lists of primary and secondary source builders plus two timeouts. On build it turns every
 * builder into a source and passes both lists to a SimpleMixerSuggestsSource.
 */
package com.yandex.suggest.composite;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.suggest.SuggestProvider;
import com.yandex.suggest.helpers.FuturesManager;
import com.yandex.suggest.mvp.SuggestState;
import com.yandex.suggest.network.RequestStatManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Класс для удобного создания смешанного источника.
 */
public class SimpleMixerSuggestsSourceBuilder implements SuggestsSourceBuilder {
    /**
     * Three seconds, that is 3000 ms, is the default for both timeouts.
     */
    private static final long DEFAULT_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(3);

    @Nullable
    public List<SuggestsSourceBuilder> primaryBuilders;
    @Nullable
    public List<SuggestsSourceBuilder> secondaryBuilders;

    /**
     * These public fields are read when build runs and are passed by value, so later changes do
     * not reach an already built source.
     */
    public long idleTimeoutMs = DEFAULT_TIMEOUT_MS;

    public long timeoutMs = DEFAULT_TIMEOUT_MS;

    @NonNull
    @Override
    public final SuggestsSource build(@NonNull final SuggestProvider provider,
                                      @NonNull final String clientId,
                                      @NonNull final SuggestState suggestState,
                                      @NonNull final RequestStatManager statManager,
                                      @NonNull final FuturesManager futuresManager) {
        // Either list may be null, but not both; an empty non-null list passes this check and
        // yields no sources of that kind.
        if (primaryBuilders == null && secondaryBuilders == null) {
            throw new IllegalStateException("At least one source builder must be defined");
        }
        List<SuggestsSource> primaries = null;
        if (primaryBuilders != null) {
            primaries = new ArrayList<>(primaryBuilders.size());
            // Builders run in list order with identical arguments, so each source gets the same
            // provider, state and managers.
            for (SuggestsSourceBuilder builder : primaryBuilders) {
                primaries.add(builder.build(provider, clientId, suggestState, statManager, futuresManager));
            }
        }
        List<SuggestsSource> secondaries = null;
        if (secondaryBuilders != null) {
            secondaries = new ArrayList<>(secondaryBuilders.size());
            for (SuggestsSourceBuilder builder : secondaryBuilders) {
                secondaries.add(builder.build(provider, clientId, suggestState, statManager, futuresManager));
            }
        }
        // A null list is passed on as null, not as an empty list.
        return new SimpleMixerSuggestsSource(statManager, futuresManager,
                primaries, secondaries, idleTimeoutMs, timeoutMs);
    }

}
