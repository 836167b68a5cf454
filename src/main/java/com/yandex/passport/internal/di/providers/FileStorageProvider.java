/*
 * Supplies a DeviceAuthorizer by calling PassportModule.provideLoginSession with a Context, an
 * AccountRepository and an AccountRetriever, freshly taken from their providers on every get().
 */
package com.yandex.passport.internal.di.providers;

import android.content.Context;

import com.yandex.passport.internal.helper.DeviceAuthorizer;
import com.yandex.passport.internal.core.accounts.AccountRetriever;
import com.yandex.passport.internal.network.auth.AccountRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FileStorageProvider implements Factory<DeviceAuthorizer> {
  private final PassportModule module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the AccountRepository, passed as the second argument to provideLoginSession.
   */
  private final Provider<AccountRepository> networkClientProvider;

  private final Provider<AccountRetriever> coreSettingsProvider;

  private FileStorageProvider(
      PassportModule module,
      Provider<Context> contextProvider,
      Provider<AccountRepository> networkClientProvider,
      Provider<AccountRetriever> coreSettingsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.networkClientProvider = networkClientProvider;
    this.coreSettingsProvider = coreSettingsProvider;
  }

  @Override
  public DeviceAuthorizer get() {
    // Context is fetched first, then the repository, then the retriever. An exception in one skips
    // the rest, and a null DeviceAuthorizer is rejected with NullPointerException rather than
    // returned.
    return Preconditions.checkNotNull(
        PassportModule.provideLoginSession(
            contextProvider.get(), networkClientProvider.get(), coreSettingsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The constructor is private, so this is the only way to get an instance. The providers are
   * stored as given and not called until get().
   */
  public static FileStorageProvider create(
      PassportModule module,
      Provider<Context> contextProvider,
      Provider<AccountRepository> networkClientProvider,
      Provider<AccountRetriever> coreSettingsProvider) {
    return new FileStorageProvider(
        module, contextProvider, networkClientProvider, coreSettingsProvider);
  }
}
