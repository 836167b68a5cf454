/*
 * Dagger factory for AuthSdk, built by the provideAccountAction overload of PassportModule that
 * takes a single AccountRetriever.
 */
package com.yandex.passport.internal.di.providers;

import com.yandex.passport.internal.authsdk.AuthSdk;
import com.yandex.passport.internal.core.accounts.AccountRetriever;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideAuthSdkFactory implements Factory<AuthSdk> {
  private final PassportModule module;

  private final Provider<AccountRetriever> storageProvider;

  private ProvideAuthSdkFactory(PassportModule module,
      Provider<AccountRetriever> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  @Override
  public AuthSdk get() {
    // Java picks the overload from the AccountRetriever argument type. Each get() fetches a
    // retriever and builds again, and a null result throws NullPointerException.
    return Preconditions.checkNotNull(PassportModule.provideAccountAction(storageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideAuthSdkFactory create(PassportModule module,
      Provider<AccountRetriever> storageProvider) {
    return new ProvideAuthSdkFactory(module, storageProvider);
  }
}
