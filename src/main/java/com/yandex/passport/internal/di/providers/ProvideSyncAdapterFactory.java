/*
 * Dagger factory for SyncAgent, made by the provideAccountAction overload of PassportModule that
 * takes a Context and an AuthCore.
 */
package com.yandex.passport.internal.di.providers;

import android.content.Context;

import com.yandex.passport.internal.core.accounts.AuthCore;
import com.yandex.passport.internal.core.sync.SyncAgent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideSyncAdapterFactory implements Factory<SyncAgent> {
  private final PassportModule module;

  private final Provider<Context> contextProvider;

  /**
   * Named accountsProvider, but it supplies the AuthCore, the second argument.
   */
  private final Provider<AuthCore> accountsProvider;

  private ProvideSyncAdapterFactory(PassportModule module, Provider<Context> contextProvider,
      Provider<AuthCore> accountsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.accountsProvider = accountsProvider;
  }

  @Override
  public SyncAgent get() {
    // The (Context, AuthCore) types select the overload. Providers are read on every call, and a
    // null result throws NullPointerException.
    return Preconditions.checkNotNull(PassportModule.provideAccountAction(contextProvider.get(), accountsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideSyncAdapterFactory create(PassportModule module,
      Provider<Context> contextProvider, Provider<AuthCore> accountsProvider) {
    return new ProvideSyncAdapterFactory(module, contextProvider, accountsProvider);
  }
}
