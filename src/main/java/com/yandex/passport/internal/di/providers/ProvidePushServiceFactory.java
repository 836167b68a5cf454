/*
 * Dagger factory for SuspiciousEnterNotifier: get() gathers a Context, an AccountRetriever and an
 * AccountCache and passes them to the three-argument provideAccountAction overload of
 * PassportModule.
 */
package com.yandex.passport.internal.di.providers;

import android.content.Context;

import com.yandex.passport.internal.analytics.AccountCache;
import com.yandex.passport.internal.core.accounts.AccountRetriever;
import com.yandex.passport.internal.push.SuspiciousEnterNotifier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvidePushServiceFactory implements Factory<SuspiciousEnterNotifier> {
  private final PassportModule module;

  private final Provider<Context> contextProvider;

  /**
   * Named pushProvider, but it supplies the AccountRetriever, the second argument.
   */
  private final Provider<AccountRetriever> pushProvider;

  /**
   * Named accountsProvider, but it supplies the AccountCache, the third argument.
   */
  private final Provider<AccountCache> accountsProvider;

  private ProvidePushServiceFactory(PassportModule module, Provider<Context> contextProvider,
      Provider<AccountRetriever> pushProvider, Provider<AccountCache> accountsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.pushProvider = pushProvider;
    this.accountsProvider = accountsProvider;
  }

  @Override
  public SuspiciousEnterNotifier get() {
    // Providers are read in argument order on each call. A null notifier throws
    // NullPointerException with the message shown.
    return Preconditions.checkNotNull(PassportModule.provideAccountAction(contextProvider.get(), pushProvider.get(), accountsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvidePushServiceFactory create(PassportModule module,
      Provider<Context> contextProvider, Provider<AccountRetriever> pushProvider,
      Provider<AccountCache> accountsProvider) {
    return new ProvidePushServiceFactory(module, contextProvider, pushProvider, accountsProvider);
  }
}
