/*
 * Dagger factory for FollowToMapsFromSearchExperiment: get() takes an ExperimentsManager from its
 * provider and hands it to the static helper, which delegates to the module method.
 */
package ru.yandex.yandexbus.inhouse.search.suggest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.experiments.ExperimentsManager;

public final class SearchSuggestInjector_Module_ProvideFollowToMapsFromSearchExperimentFactory implements Factory {
    private Provider<ExperimentsManager> experimentsManagerProvider;

    public SearchSuggestInjector_Module_ProvideFollowToMapsFromSearchExperimentFactory(Provider<ExperimentsManager> experimentsManagerProvider) {
        this.experimentsManagerProvider = experimentsManagerProvider;
    }

    /**
     * Can also be called directly; checkNotNull throws a NullPointerException with this message if
     * the module method returns null.
     */
    public static FollowToMapsFromSearchExperiment provideFollowToMapsFromSearchExperiment(ExperimentsManager experimentsManager) {
        FollowToMapsFromSearchExperiment provided = SearchSuggestInjector.Module.provideFollowToMapsFromSearchExperiment(experimentsManager);
        return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final Object get() {
        // A new experiment is built on each get().
        return provideFollowToMapsFromSearchExperiment(this.experimentsManagerProvider.get());
    }
}
