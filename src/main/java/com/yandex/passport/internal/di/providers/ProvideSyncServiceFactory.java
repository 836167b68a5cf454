/*
 * Dagger factory for SyncWorker, built from the provided Context by the provideAccountAction
 * overload of PassportModule that takes only a Context.
 */
package com.yandex.passport.internal.di.providers;

import android.content.Context;

import com.yandex.passport.internal.core.sync.SyncWorker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideSyncServiceFactory implements Factory<SyncWorker> {
  private final PassportModule module;

  private final Provider<Context> contextProvider;

  private ProvideSyncServiceFactory(PassportModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SyncWorker get() {
    // Fetches the Context on every call. A null SyncWorker throws NullPointerException with the
    // message shown.
    return Preconditions.checkNotNull(PassportModule.provideAccountAction(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideSyncServiceFactory create(PassportModule module,
      Provider<Context> contextProvider) {
    return new ProvideSyncServiceFactory(module, contextProvider);
  }
}
