/*
 * Each build call creates a new AppsSuggestsSource from the context, search strategy and provider
 * stored at construction.
 */
package com.yandex.suggest.apps;

import android.content.Context;

import com.yandex.suggest.SuggestProvider;
import com.yandex.suggest.composite.SuggestsSource;
import com.yandex.suggest.composite.SuggestsSourceBuilder;
import com.yandex.suggest.helpers.FuturesManager;
import com.yandex.suggest.mvp.SuggestState;
import com.yandex.suggest.network.RequestStatManager;

public class AppsSuggestsSourceBuilder implements SuggestsSourceBuilder {

    private final Context context;
    private final AppsSuggestsProvider provider;
    private final AppSearchStrategy searchStrategy;

    public AppsSuggestsSourceBuilder(Context context, AppsSuggestsProvider provider, AppSearchStrategy strategy) {
        // Only the application context is kept, so the builder does not hold on to an activity
        // passed in.
        this.context = context.getApplicationContext();
        this.provider = provider;
        this.searchStrategy = strategy;
    }

    @Override
    public final SuggestsSource build(SuggestProvider suggestProvider, String experiment, SuggestState sessionState,
            RequestStatManager requestStatManager, FuturesManager futuresManager) {
        return new AppsSuggestsSource(context, searchStrategy, provider);
    }

}
