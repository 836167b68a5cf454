/*
 * Builds AuthCore instances by fetching seven inputs from their providers and passing them, in
 * order, to PassportModule.provideAuthCore: Context, CoreComponent, CoreSettings, AuthConfig,
 * CoreStore, LinkageRefresher and AccountRetriever. The constructor is private, so the static
 * create method is the only way to obtain a factory. get() repeats the lookups and the module call
 * on every invocation, so whether callers share one AuthCore depends on provideAuthCore and on any
 * scoping around this factory.
 */
package com.yandex.passport.internal.di.providers;

import android.content.Context;

import com.yandex.passport.internal.core.accounts.AccountRetriever;
import com.yandex.passport.internal.core.accounts.AuthConfig;
import com.yandex.passport.internal.core.accounts.AuthCore;
import com.yandex.passport.internal.core.accounts.CoreComponent;
import com.yandex.passport.internal.core.accounts.CoreSettings;
import com.yandex.passport.internal.core.accounts.CoreStore;
import com.yandex.passport.internal.core.linkage.LinkageRefresher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthCoreProvider implements Factory<AuthCore> {
  private final PassportModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CoreComponent> componentProvider;

  private final Provider<CoreSettings> settingsProvider;

  private final Provider<AuthConfig> configProvider;

  private final Provider<CoreStore> storeProvider;

  /**
   * Supplies the LinkageRefresher, passed as the sixth argument to provideAuthCore.
   */
  private final Provider<LinkageRefresher> cacheProvider;

  /**
   * Supplies the AccountRetriever, passed as the last argument to provideAuthCore.
   */
  private final Provider<AccountRetriever> coreSettingsProvider;

  private AuthCoreProvider(
      PassportModule module,
      Provider<Context> contextProvider,
      Provider<CoreComponent> componentProvider,
      Provider<CoreSettings> settingsProvider,
      Provider<AuthConfig> configProvider,
      Provider<CoreStore> storeProvider,
      Provider<LinkageRefresher> cacheProvider,
      Provider<AccountRetriever> coreSettingsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.componentProvider = componentProvider;
    this.settingsProvider = settingsProvider;
    this.configProvider = configProvider;
    this.storeProvider = storeProvider;
    this.cacheProvider = cacheProvider;
    this.coreSettingsProvider = coreSettingsProvider;
  }

  @Override
  public AuthCore get() {
    // Each provider's get() runs in argument order, Context first and AccountRetriever last,
    // before provideAuthCore is entered. An exception from any of them aborts the call, and a null
    // result is turned into a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        PassportModule.provideAuthCore(
            contextProvider.get(),
            componentProvider.get(),
            settingsProvider.get(),
            configProvider.get(),
            storeProvider.get(),
            cacheProvider.get(),
            coreSettingsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AuthCoreProvider create(
      PassportModule module,
      Provider<Context> contextProvider,
      Provider<CoreComponent> componentProvider,
      Provider<CoreSettings> settingsProvider,
      Provider<AuthConfig> configProvider,
      Provider<CoreStore> storeProvider,
      Provider<LinkageRefresher> cacheProvider,
      Provider<AccountRetriever> coreSettingsProvider) {
    return new AuthCoreProvider(
        module,
        contextProvider,
        componentProvider,
        settingsProvider,
        configProvider,
        storeProvider,
        cacheProvider,
        coreSettingsProvider);
  }
}
