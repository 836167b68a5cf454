/*
 * Dagger factory for PassportStore, built by ProviderFactories.createClientInfo from the provided
 * Context.
 */
package com.yandex.passport.internal.di.providers;

import android.content.Context;

import com.yandex.passport.internal.db.PassportStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvidePreferencesFactory implements Factory<PassportStore> {
  private final ProviderFactories module;

  private final Provider<Context> contextProvider;

  private ProvidePreferencesFactory(ProviderFactories module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PassportStore get() {
    // Every get() reads the Context provider and builds again; checkNotNull turns a null return
    // into a NullPointerException.
    return Preconditions.checkNotNull(ProviderFactories.createClientInfo(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvidePreferencesFactory create(ProviderFactories module,
      Provider<Context> contextProvider) {
    return new ProvidePreferencesFactory(module, contextProvider);
  }
}
