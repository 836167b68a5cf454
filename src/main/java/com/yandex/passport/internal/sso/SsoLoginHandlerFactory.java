/*
 * Dagger factory for SsoBootstrapper. It holds four providers, and on each get() it takes one
 * value from each and passes them to the constructor in a fixed order. create is the only public
 * way to get the factory.
 */
package com.yandex.passport.internal.sso;

import com.yandex.passport.internal.core.accounts.AccountSynchronizer2;
import com.yandex.passport.internal.sso.announcing.SsoAnnouncer;
import com.yandex.passport.internal.sso.announcing.SsoAnnouncer2;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new SsoBootstrapper on each get().
 */
public final class SsoLoginHandlerFactory implements Factory<SsoBootstrapper> {
  /**
   * Supplies the Sso, which is the first constructor argument.
   */
  private final Provider<Sso> ssoResolverProvider;

  /**
   * Supplies the SsoAnnouncer2 broadcaster as the second argument.
   */
  private final Provider<SsoAnnouncer2> ssoAnnouncerProvider;

  /**
   * Supplies the SsoAnnouncer as the third argument.
   */
  private final Provider<SsoAnnouncer> ssoAccountsSyncHelperProvider;

  /**
   * Supplies the AccountSynchronizer2 as the fourth argument.
   */
  private final Provider<AccountSynchronizer2> immediateAccountsRetrieverProvider;

  private SsoLoginHandlerFactory(Provider<Sso> ssoResolverProvider, Provider<SsoAnnouncer2> ssoAnnouncerProvider, Provider<SsoAnnouncer> ssoAccountsSyncHelperProvider, Provider<AccountSynchronizer2> immediateAccountsRetrieverProvider) {
    this.ssoResolverProvider = ssoResolverProvider;
    this.ssoAnnouncerProvider = ssoAnnouncerProvider;
    this.ssoAccountsSyncHelperProvider = ssoAccountsSyncHelperProvider;
    this.immediateAccountsRetrieverProvider = immediateAccountsRetrieverProvider;
  }

  @Override
  public SsoBootstrapper get() {
    // The argument order must match SsoBootstrapper's constructor. Whether each value is shared or
    // new depends on the provider's scope, since every call asks all four again.
    return new SsoBootstrapper(ssoResolverProvider.get(), ssoAnnouncerProvider.get(), ssoAccountsSyncHelperProvider.get(), immediateAccountsRetrieverProvider.get());
  }

  public static SsoLoginHandlerFactory create(Provider<Sso> ssoResolverProvider, Provider<SsoAnnouncer2> ssoAnnouncerProvider, Provider<SsoAnnouncer> ssoAccountsSyncHelperProvider, Provider<AccountSynchronizer2> immediateAccountsRetrieverProvider) {
    return new SsoLoginHandlerFactory(ssoResolverProvider, ssoAnnouncerProvider, ssoAccountsSyncHelperProvider, immediateAccountsRetrieverProvider);
  }
}
