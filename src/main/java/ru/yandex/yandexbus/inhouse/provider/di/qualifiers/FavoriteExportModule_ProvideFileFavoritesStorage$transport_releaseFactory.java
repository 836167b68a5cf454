/*
 * Builds the favorites storage for injection. Each get call takes a Context from contextProvider
 * and passes it to the static FavoriteExportModule.createFavoritesStorage, so no instance is
 * cached here. The private constructor makes create the only way to obtain the factory.
 */
package ru.yandex.yandexbus.inhouse.provider.di.qualifiers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FavoriteExportModule_ProvideFileFavoritesStorage$transport_releaseFactory implements Factory {
  private final FavoriteExportModule module;

  private final Provider<Context> contextProvider;

  private FavoriteExportModule_ProvideFileFavoritesStorage$transport_releaseFactory(
      FavoriteExportModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null, so a null storage never enters the graph.
    return Preconditions.checkNotNull(FavoriteExportModule.createFavoritesStorage(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FavoriteExportModule_ProvideFileFavoritesStorage$transport_releaseFactory create(
      FavoriteExportModule module, Provider<Context> contextProvider) {
    return new FavoriteExportModule_ProvideFileFavoritesStorage$transport_releaseFactory(module, contextProvider);
  }
}
