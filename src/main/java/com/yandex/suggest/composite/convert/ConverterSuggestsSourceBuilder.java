/*
 * Decorates another source builder: it builds the inner source with the same provider, language,
 * state and managers, then wraps it in a ConverterSuggestsSource so fetched containers get
 * converted.
 */
package com.yandex.suggest.composite.convert;

import com.yandex.suggest.SuggestProvider;
import com.yandex.suggest.composite.SuggestsSource;
import com.yandex.suggest.composite.SuggestsSourceBuilder;
import com.yandex.suggest.helpers.FuturesManager;
import com.yandex.suggest.mvp.SuggestState;
import com.yandex.suggest.network.RequestStatManager;

public final class ConverterSuggestsSourceBuilder implements SuggestsSourceBuilder {
    private final SuggestContainerConverter converter;
    private final SuggestsSourceBuilder sourceBuilder;

    public ConverterSuggestsSourceBuilder(final SuggestContainerConverter converter,
                                          final SuggestsSourceBuilder suggestsSource) {
        this.converter = converter;
        this.sourceBuilder = suggestsSource;
    }

    @Override
    public SuggestsSource build(final SuggestProvider provider, final String lang, final SuggestState state,
                                final RequestStatManager statManager, final FuturesManager futuresManager) {
        final SuggestsSource suggestsSource = sourceBuilder.build(provider, lang, state, statManager, futuresManager);
        // With a null converter this builder is a pass-through and returns the inner source
        // unwrapped, so no conversion step is added.
        return converter != null ? new ConverterSuggestsSource(suggestsSource, converter) : suggestsSource;
    }
}
