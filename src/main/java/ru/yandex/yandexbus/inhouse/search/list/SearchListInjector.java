/*
 * Declares the search-list component. createComponent turns a Module holding SearchListArgs into a
 * Component that injects a SearchListFragment, and the Module binds the Navigator contract to the
 * SearchListNavigator implementation.
 */
package ru.yandex.yandexbus.inhouse.search.list;

import dagger.Provides;

import ru.yandex.yandexbus.inhouse.mvp.mvp_new.BasePresenterFragment;

public interface SearchListInjector {

    Component createComponent(Module module);

    interface Component extends BasePresenterFragment.Injector<SearchListFragment> {

        void inject(SearchListFragment fragment);

    }

    class Module {
        final SearchListArgs args;

        public Module(SearchListArgs args) {
            this.args = args;
        }

        @Provides
        static SearchListContract.Navigator provideNavigator(SearchListNavigator navigator) {
            return navigator;
        }
    }
}
