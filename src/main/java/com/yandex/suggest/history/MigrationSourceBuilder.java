/*
 * Builds MigrationSource instances around an online source made by the given
 * OnlineSuggestsSourceBuilder, or by a default one when null is passed. A single MigrationManager
 * made from the storage is shared by every source this builder builds. The result caps are fixed
 * at 10 history entries for an empty prefix and 1 for a typed one.
 */
package com.yandex.suggest.history;

import com.yandex.suggest.SuggestProvider;
import com.yandex.suggest.composite.OnlineSuggestsSource;
import com.yandex.suggest.composite.OnlineSuggestsSourceBuilder;
import com.yandex.suggest.composite.SuggestsSource;
import com.yandex.suggest.composite.SuggestsSourceBuilder;
import com.yandex.suggest.helpers.FuturesManager;
import com.yandex.suggest.mvp.SuggestState;
import com.yandex.suggest.network.RequestStatManager;

public class MigrationSourceBuilder implements SuggestsSourceBuilder {

    private final MigrationManager manager;
    private final int prefixCount;
    private final int count;
    private final OnlineSuggestsSourceBuilder sourceBuilder;

    public MigrationSourceBuilder(HistoryMigrationStorage storage,
                                  OnlineSuggestsSourceBuilder sourceBuilder) {
        this(new MigrationManager(storage), sourceBuilder);
    }

    private MigrationSourceBuilder(MigrationManager manager,
                                   OnlineSuggestsSourceBuilder sourceBuilder) {
        this.manager = manager;
        this.sourceBuilder = sourceBuilder != null ? sourceBuilder : new OnlineSuggestsSourceBuilder();
        this.prefixCount = 10;
        this.count = 1;
    }

    @Override
    public final SuggestsSource build(SuggestProvider provider, String origin, SuggestState state,
                                      RequestStatManager requestStatManager,
                                      FuturesManager futuresManager) {
        // The online builder must return an OnlineSuggestsSource, or the cast throws
        // ClassCastException.
        final OnlineSuggestsSource builtSource = (OnlineSuggestsSource)
                sourceBuilder.build(provider, origin, state, requestStatManager, futuresManager);
        return new MigrationSource(prefixCount, count, provider, state, builtSource, manager);
    }

}
