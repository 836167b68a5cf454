package com.yandex.passport.internal.di.providers;

import com.yandex.passport.internal.sso.LoginStore;
import com.yandex.passport.internal.sso.Sso;
import com.yandex.passport.internal.sso.announcing.SsoAnnouncer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for LoginStore, built from an Sso and an SsoAnnouncer.
 */
public final class ProvideSsoFactory implements Factory<LoginStore> {
  private final PassportModule module;

  private final Provider<Sso> ssoProvider;

  private final Provider<SsoAnnouncer> announcerProvider;

  private ProvideSsoFactory(PassportModule module, Provider<Sso> ssoProvider,
      Provider<SsoAnnouncer> announcerProvider) {
    this.module = module;
    this.ssoProvider = ssoProvider;
    this.announcerProvider = announcerProvider;
  }

  @Override
  public LoginStore get() {
    // The overload is resolved by the (Sso, SsoAnnouncer) types. Both providers are queried
    // each time, and a null result throws.
    return Preconditions.checkNotNull(PassportModule.provideAccountAction(ssoProvider.get(), announcerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Creation does not touch either provider.
   */
  public static ProvideSsoFactory create(PassportModule module, Provider<Sso> ssoProvider,
      Provider<SsoAnnouncer> announcerProvider) {
    return new ProvideSsoFactory(module, ssoProvider, announcerProvider);
  }
}
