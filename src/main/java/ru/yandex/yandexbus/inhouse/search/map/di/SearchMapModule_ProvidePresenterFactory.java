/*
 * Dagger factory for the SearchMapContract.Presenter binding: each get() takes a
 * SearchMapPresenter from its provider, passes it to the static SearchMapModule.providePresenter,
 * and rejects a null result.
 */
package ru.yandex.yandexbus.inhouse.search.map.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.search.map.SearchMapContract;
import ru.yandex.yandexbus.inhouse.search.map.SearchMapPresenter;

public final class SearchMapModule_ProvidePresenterFactory implements Factory {
    private final SearchMapModule module;
    private final Provider<SearchMapPresenter> presenterProvider;

    private SearchMapModule_ProvidePresenterFactory(SearchMapModule module, Provider<SearchMapPresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    public static SearchMapModule_ProvidePresenterFactory create(SearchMapModule module, Provider<SearchMapPresenter> presenterProvider) {
        return new SearchMapModule_ProvidePresenterFactory(module, presenterProvider);
    }

    @Override
    public final Object get() {
        SearchMapContract.Presenter provided = SearchMapModule.providePresenter(this.presenterProvider.get());
        // Preconditions.checkNotNull throws a NullPointerException with this message if the module
        // method returns null, so consumers never receive null.
        return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    }
}
