/*
 * Dagger factory exposing SearchSuggestPresenter as the contract Presenter; each get() pulls a
 * presenter from its provider and passes it through the module binding.
 */
package ru.yandex.yandexbus.inhouse.search.suggest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchSuggestInjector_Module_ProvidePresenterFactory implements Factory {
    private Provider<SearchSuggestPresenter> presenterProvider;

    public SearchSuggestInjector_Module_ProvidePresenterFactory(Provider<SearchSuggestPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    /**
     * The module method returns its argument, so a null presenter would reach checkNotNull and
     * throw a NullPointerException.
     */
    public static SearchSuggestContract.Presenter providePresenter(SearchSuggestPresenter presenter) {
        SearchSuggestContract.Presenter provided = SearchSuggestInjector.Module.providePresenter(presenter);
        return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final Object get() {
        return providePresenter(this.presenterProvider.get());
    }
}
