/*
 * Supplies an ImageCache on demand. Each get() pulls a CoreComponent, an AccountCache and a
 * ClientConfig from the injected providers, hands them to the static
 * PassportModule.provideImageCache, and rejects a null result.
 */
package com.yandex.passport.internal.di.providers;

import com.yandex.passport.internal.analytics.AccountCache;
import com.yandex.passport.internal.analytics.ClientConfig;
import com.yandex.passport.internal.core.accounts.CoreComponent;
import com.yandex.passport.internal.images.cache.ImageCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountStateProvider implements Factory<ImageCache> {
  private final PassportModule module;

  private final Provider<CoreComponent> coreProvider;

  private final Provider<AccountCache> infoProvider;

  private final Provider<ClientConfig> configProvider;

  private AccountStateProvider(
      PassportModule module,
      Provider<CoreComponent> coreProvider,
      Provider<AccountCache> infoProvider,
      Provider<ClientConfig> configProvider) {
    this.module = module;
    this.coreProvider = coreProvider;
    this.infoProvider = infoProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ImageCache get() {
    // Arguments are evaluated left to right, so the CoreComponent is fetched first, and if any
    // provider throws, the module method is not called. A null from provideImageCache makes
    // checkNotNull throw NullPointerException with the given message instead of returning it.
    return Preconditions.checkNotNull(
        PassportModule.provideImageCache(coreProvider.get(), infoProvider.get(), configProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AccountStateProvider create(
      PassportModule module,
      Provider<CoreComponent> coreProvider,
      Provider<AccountCache> infoProvider,
      Provider<ClientConfig> configProvider) {
    return new AccountStateProvider(module, coreProvider, infoProvider, configProvider);
  }
}
