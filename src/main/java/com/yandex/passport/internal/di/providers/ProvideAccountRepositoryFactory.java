/*
 * Dagger factory that yields an Analytics by passing the current ClientMessenger from its provider
 * to PassportModule.provideAccountEventReporter; create makes the factory and get runs the
 * provision.
 */
package com.yandex.passport.internal.di.providers;

import com.yandex.passport.internal.analytics.ClientMessenger;
import com.yandex.passport.internal.analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideAccountRepositoryFactory implements Factory<Analytics> {
  private final PassportModule module;

  /**
   * Named storageProvider, but it supplies the ClientMessenger.
   */
  private final Provider<ClientMessenger> storageProvider;

  private ProvideAccountRepositoryFactory(PassportModule module,
      Provider<ClientMessenger> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  @Override
  public Analytics get() {
    // Each call asks the provider again and builds anew; a null result makes checkNotNull throw
    // NullPointerException with the message shown.
    return Preconditions.checkNotNull(PassportModule.provideAccountEventReporter(storageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideAccountRepositoryFactory create(PassportModule module,
      Provider<ClientMessenger> storageProvider) {
    return new ProvideAccountRepositoryFactory(module, storageProvider);
  }
}
