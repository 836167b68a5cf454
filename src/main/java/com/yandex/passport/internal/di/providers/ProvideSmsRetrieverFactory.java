/*
 * get() forwards the current Context and AccountStorage to PassportModule.provideAccountAction,
 * the two-parameter overload with those types, and rejects a null result.
 */
package com.yandex.passport.internal.di.providers;

import android.content.Context;

import com.yandex.passport.internal.db.AccountStorage;
import com.yandex.passport.internal.smsretriever.SmsRetrieverHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for SmsRetrieverHelper, built from a Context and an AccountStorage.
 */
public final class ProvideSmsRetrieverFactory implements Factory<SmsRetrieverHelper> {
  private final PassportModule module;

  private final Provider<Context> contextProvider;

  /**
   * Named loggerProvider, but it supplies the AccountStorage, the second argument.
   */
  private final Provider<AccountStorage> loggerProvider;

  private ProvideSmsRetrieverFactory(PassportModule module, Provider<Context> contextProvider,
      Provider<AccountStorage> loggerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public SmsRetrieverHelper get() {
    // Overload resolution uses (Context, AccountStorage), which keeps this call apart from the
    // (Context, AuthCore) call in ProvideSyncAdapterFactory. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(PassportModule.provideAccountAction(contextProvider.get(), loggerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideSmsRetrieverFactory create(PassportModule module,
      Provider<Context> contextProvider, Provider<AccountStorage> loggerProvider) {
    return new ProvideSmsRetrieverFactory(module, contextProvider, loggerProvider);
  }
}
