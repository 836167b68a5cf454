/*
 * Dagger factory exposing SearchSuggestNavigator as the contract Navigator; each get() pulls a
 * navigator from its provider and passes it through the module binding.
 */
package ru.yandex.yandexbus.inhouse.search.suggest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchSuggestInjector_Module_ProvideNavigatorFactory implements Factory {
    private Provider<SearchSuggestNavigator> navigatorProvider;

    public SearchSuggestInjector_Module_ProvideNavigatorFactory(Provider<SearchSuggestNavigator> navigatorProvider) {
        this.navigatorProvider = navigatorProvider;
    }

    /**
     * The module method returns its argument, so a null navigator would reach checkNotNull and
     * throw a NullPointerException.
     */
    public static SearchSuggestContract.Navigator provideNavigator(SearchSuggestNavigator navigator) {
        SearchSuggestContract.Navigator provided = SearchSuggestInjector.Module.provideNavigator(navigator);
        return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final Object get() {
        return provideNavigator(this.navigatorProvider.get());
    }
}
