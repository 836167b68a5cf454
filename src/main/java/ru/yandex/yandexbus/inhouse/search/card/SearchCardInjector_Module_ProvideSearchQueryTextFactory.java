/*
 * Hands the search query text stored in a SearchCardInjector.Module's searchQueryText field to
 * Dagger as a String on each get call.
 */
package ru.yandex.yandexbus.inhouse.search.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchCardInjector_Module_ProvideSearchQueryTextFactory implements Factory<String> {
    private SearchCardInjector.Module module;

    public SearchCardInjector_Module_ProvideSearchQueryTextFactory(SearchCardInjector.Module module) {
        this.module = module;
    }

    @Override
    public final String get() {
        return proxyProvideSearchQueryText(module);
    }

    public static String proxyProvideSearchQueryText(SearchCardInjector.Module instance) {
        // get delegates here, so injection and direct static calls share one null check, which
        // throws a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.searchQueryText, "Cannot return null from a non-@Nullable @Provides method");
    }
}
