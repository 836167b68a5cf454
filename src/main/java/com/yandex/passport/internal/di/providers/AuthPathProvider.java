/*
 * Produces an AccountWriter each time get() is called by passing a CoreComponent and a
 * CoreAnnouncer to PassportModule.provideCoreStorage. create wraps the two providers and the
 * module.
 */
package com.yandex.passport.internal.di.providers;

import com.yandex.passport.internal.core.accounts.AccountWriter;
import com.yandex.passport.internal.core.accounts.CoreComponent;
import com.yandex.passport.internal.core.announcing.CoreAnnouncer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthPathProvider implements Factory<AccountWriter> {
  private final PassportModule module;

  private final Provider<CoreComponent> coreProvider;

  private final Provider<CoreAnnouncer> announcerProvider;

  private AuthPathProvider(
      PassportModule module,
      Provider<CoreComponent> coreProvider,
      Provider<CoreAnnouncer> announcerProvider) {
    this.module = module;
    this.coreProvider = coreProvider;
    this.announcerProvider = announcerProvider;
  }

  @Override
  public AccountWriter get() {
    // The CoreComponent is obtained before the CoreAnnouncer. A null writer from the module
    // surfaces as a NullPointerException with this message rather than being handed to callers.
    return Preconditions.checkNotNull(
        PassportModule.provideCoreStorage(coreProvider.get(), announcerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AuthPathProvider create(
      PassportModule module,
      Provider<CoreComponent> coreProvider,
      Provider<CoreAnnouncer> announcerProvider) {
    return new AuthPathProvider(module, coreProvider, announcerProvider);
  }
}
