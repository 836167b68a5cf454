/*
 * Dagger factory for AccountStorage, obtained by passing the provided Context to
 * ProviderFactories.createEventReporter.
 */
package com.yandex.passport.internal.di.providers;

import android.content.Context;

import com.yandex.passport.internal.db.AccountStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideKeyStoreFactory implements Factory<AccountStorage> {
  private final ProviderFactories module;

  private final Provider<Context> contextProvider;

  private ProvideKeyStoreFactory(ProviderFactories module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountStorage get() {
    // Static call on ProviderFactories with the Context from the provider. Each get() gives a new
    // result, and a null result throws NullPointerException.
    return Preconditions.checkNotNull(ProviderFactories.createEventReporter(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideKeyStoreFactory create(ProviderFactories module,
      Provider<Context> contextProvider) {
    return new ProvideKeyStoreFactory(module, contextProvider);
  }
}
