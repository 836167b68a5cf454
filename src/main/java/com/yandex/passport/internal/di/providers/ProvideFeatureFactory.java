/*
 * Dagger factory for AccountSyncer. get() reads each of its seven providers once and hands the
 * values to PassportModule.provideAccountAction. Java picks that overload by the seven parameter
 * types, in the order Context, AccountRetriever, AccountRepository, ClientConfig, AuthCore,
 * AccountStorage, DefaultHelper.
 */
package com.yandex.passport.internal.di.providers;

import android.content.Context;

import com.yandex.passport.internal.DefaultHelper;
import com.yandex.passport.internal.analytics.ClientConfig;
import com.yandex.passport.internal.db.AccountStorage;
import com.yandex.passport.internal.core.accounts.AccountRetriever;
import com.yandex.passport.internal.core.accounts.AuthCore;
import com.yandex.passport.internal.helper.AccountSyncer;
import com.yandex.passport.internal.network.auth.AccountRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideFeatureFactory implements Factory<AccountSyncer> {
  private final PassportModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AccountRetriever> storageProvider;

  /**
   * Named clientProvider, but it supplies the AccountRepository, the third argument.
   */
  private final Provider<AccountRepository> clientProvider;

  private final Provider<ClientConfig> configProvider;

  private final Provider<AuthCore> authCoreProvider;

  private final Provider<AccountStorage> accountStorageProvider;

  /**
   * Supplies the DefaultHelper, the last argument.
   */
  private final Provider<DefaultHelper> helperProvider;

  private ProvideFeatureFactory(PassportModule module, Provider<Context> contextProvider,
      Provider<AccountRetriever> storageProvider, Provider<AccountRepository> clientProvider,
      Provider<ClientConfig> configProvider, Provider<AuthCore> authCoreProvider,
      Provider<AccountStorage> accountStorageProvider, Provider<DefaultHelper> helperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.storageProvider = storageProvider;
    this.clientProvider = clientProvider;
    this.configProvider = configProvider;
    this.authCoreProvider = authCoreProvider;
    this.accountStorageProvider = accountStorageProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public AccountSyncer get() {
    // Providers are called in argument order, so if one throws, the providers after it never run.
    // A null AccountSyncer makes checkNotNull throw NullPointerException.
    return Preconditions.checkNotNull(PassportModule.provideAccountAction(contextProvider.get(), storageProvider.get(), clientProvider.get(), configProvider.get(), authCoreProvider.get(), accountStorageProvider.get(), helperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * All seven provider types differ, so passing them in the wrong order fails to compile rather
   * than wiring a wrong value.
   */
  public static ProvideFeatureFactory create(PassportModule module,
      Provider<Context> contextProvider, Provider<AccountRetriever> storageProvider,
      Provider<AccountRepository> clientProvider, Provider<ClientConfig> configProvider,
      Provider<AuthCore> authCoreProvider, Provider<AccountStorage> accountStorageProvider,
      Provider<DefaultHelper> helperProvider) {
    return new ProvideFeatureFactory(module, contextProvider, storageProvider, clientProvider, configProvider, authCoreProvider, accountStorageProvider, helperProvider);
  }
}
