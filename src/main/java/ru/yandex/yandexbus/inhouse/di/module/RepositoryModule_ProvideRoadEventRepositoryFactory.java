/*
 * Supplies RoadEventsRepository instances by passing the Context from its provider to
 * RepositoryModule.createRoadEventsRepository. Because that method constructs a repository on
 * every call, each get() yields a separate instance unless the injector wraps this factory in a
 * scope.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.road.events.settings.RoadEventsRepository;

public final class RepositoryModule_ProvideRoadEventRepositoryFactory
    implements Factory<RoadEventsRepository> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvideRoadEventRepositoryFactory(
      RepositoryModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public RoadEventsRepository get() {
    // The context provider is read on every call, and a null repository would throw here with the
    // message below.
    return Preconditions.checkNotNull(
        module.createRoadEventsRepository(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RoadEventsRepository> create(
      RepositoryModule module, Provider<Context> contextProvider) {
    return new RepositoryModule_ProvideRoadEventRepositoryFactory(module, contextProvider);
  }
}
