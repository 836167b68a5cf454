/*
 * Supplies the search list screen's presenter contract: get() takes a SearchListPresenter from the
 * stored provider, passes it to the static providePresenter, which delegates to
 * SearchListInjector.Module.providePresenter and rejects a null result.
 */
package ru.yandex.yandexbus.inhouse.search.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchListInjector_Module_ProvidePresenterFactory implements Factory {
    private Provider<SearchListPresenter> presenterProvider;

    public SearchListInjector_Module_ProvidePresenterFactory(Provider<SearchListPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    /**
     * Callable without a factory instance; checkNotNull throws a NullPointerException with this
     * message when the module method returns null.
     */
    public static SearchListContract.Presenter providePresenter(SearchListPresenter searchListPresenter) {
        return Preconditions.checkNotNull(SearchListInjector.Module.providePresenter(searchListPresenter), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final Object get() {
        // presenterProvider is assigned by the constructor that takes a provider; get() needs
        // an instance built that way.
        return providePresenter(this.presenterProvider.get());
    }
}
