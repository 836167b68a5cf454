/*
 * Hands the CardOpenSource stored in a SearchCardInjector.Module's openSource field to Dagger on
 * each get call.
 */
package ru.yandex.yandexbus.inhouse.search.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.utils.analytics.CardOpenSource;

public final class SearchCardInjector_Module_ProvideOpenSourceFactory implements Factory<CardOpenSource> {
    private SearchCardInjector.Module module;

    public SearchCardInjector_Module_ProvideOpenSourceFactory(SearchCardInjector.Module module) {
        this.module = module;
    }

    @Override
    public final CardOpenSource get() {
        return proxyProvideOpenSource(module);
    }

    public static CardOpenSource proxyProvideOpenSource(SearchCardInjector.Module instance) {
        // Reads the field at call time rather than caching it; a null openSource makes
        // checkNotNull throw a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.openSource, "Cannot return null from a non-@Nullable @Provides method");
    }
}
