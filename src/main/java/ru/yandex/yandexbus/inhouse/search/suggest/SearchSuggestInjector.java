/*
 * Declares how the search suggestion fragment is injected: a component created from a Module that
 * binds the presenter and navigator implementations to the contract types and builds the
 * experiment.
 */
package ru.yandex.yandexbus.inhouse.search.suggest;

import ru.yandex.yandexbus.experiments.ExperimentsManager;

public interface SearchSuggestInjector {

    interface Component {

        void inject(SearchSuggestFragment fragment);
    }

    Component createComponent(Module module);

    class Module {

        static SearchSuggestContract.Presenter providePresenter(SearchSuggestPresenter presenter) {
            return presenter;
        }

        static SearchSuggestContract.Navigator provideNavigator(SearchSuggestNavigator navigator) {
            return navigator;
        }

        /**
         * Creates a new experiment wrapper around the given manager on every call.
         */
        static FollowToMapsFromSearchExperiment provideFollowToMapsFromSearchExperiment(ExperimentsManager experimentsManager) {
            return new FollowToMapsFromSearchExperiment(experimentsManager);
        }
    }
}
