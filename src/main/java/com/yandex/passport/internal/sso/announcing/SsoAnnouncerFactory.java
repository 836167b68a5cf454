/*
 * Dagger factory for SsoAnnouncer. It stores six providers, and on each get() it takes one value
 * from each and builds a new announcer. It keeps no instance of its own, so any sharing comes only
 * from the providers' scopes.
 */
package com.yandex.passport.internal.sso.announcing;

import com.yandex.passport.internal.analytics.AccountCache;
import com.yandex.passport.internal.core.accounts.AccountIdProvider;
import com.yandex.passport.internal.core.accounts.AccountSynchronizer;
import com.yandex.passport.internal.core.accounts.AccountSynchronizer2;
import com.yandex.passport.internal.helper.AccountLastActionHelper;
import com.yandex.passport.internal.sso.AccountSharingRestriction;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new SsoAnnouncer on each get().
 */
public final class SsoAnnouncerFactory implements Factory<SsoAnnouncer> {
  /**
   * The field names follow SsoAnnouncer's constructor parameter names, e.g. this one feeds the
   * parameter called accountAuthorizer.
   */
  private final Provider<AccountIdProvider> accountAuthorizerProvider;

  private final Provider<AccountSynchronizer> accountSynchronizerProvider;

  private final Provider<AccountSynchronizer2> accountsRetrieverProvider;

  /**
   * Gives the helper that SsoAnnouncer uses to record each account's last action.
   */
  private final Provider<AccountLastActionHelper> accountLastActionHelperProvider;

  /**
   * Gives the switch that SsoAnnouncer checks before recording anything.
   */
  private final Provider<AccountSharingRestriction> accountSharingRestrictionProvider;

  private final Provider<AccountCache> accountCacheProvider;

  private SsoAnnouncerFactory(Provider<AccountIdProvider> accountAuthorizerProvider, Provider<AccountSynchronizer> accountSynchronizerProvider, Provider<AccountSynchronizer2> accountsRetrieverProvider, Provider<AccountLastActionHelper> accountLastActionHelperProvider, Provider<AccountSharingRestriction> accountSharingRestrictionProvider, Provider<AccountCache> accountCacheProvider) {
    this.accountAuthorizerProvider = accountAuthorizerProvider;
    this.accountSynchronizerProvider = accountSynchronizerProvider;
    this.accountsRetrieverProvider = accountsRetrieverProvider;
    this.accountLastActionHelperProvider = accountLastActionHelperProvider;
    this.accountSharingRestrictionProvider = accountSharingRestrictionProvider;
    this.accountCacheProvider = accountCacheProvider;
  }

  @Override
  public SsoAnnouncer get() {
    // The six values are fetched in constructor order on every call. A provider that builds anew
    // gives each announcer its own instance, and an exception from any provider's get() propagates
    // out of this get().
    return new SsoAnnouncer(accountAuthorizerProvider.get(), accountSynchronizerProvider.get(), accountsRetrieverProvider.get(), accountLastActionHelperProvider.get(), accountSharingRestrictionProvider.get(), accountCacheProvider.get());
  }

  public static SsoAnnouncerFactory create(Provider<AccountIdProvider> accountAuthorizerProvider, Provider<AccountSynchronizer> accountSynchronizerProvider, Provider<AccountSynchronizer2> accountsRetrieverProvider, Provider<AccountLastActionHelper> accountLastActionHelperProvider, Provider<AccountSharingRestriction> accountSharingRestrictionProvider, Provider<AccountCache> accountCacheProvider) {
    // The constructor is private, so this is the only way to get the factory. The providers are
    // stored as given and nothing is fetched until get().
    return new SsoAnnouncerFactory(accountAuthorizerProvider, accountSynchronizerProvider, accountsRetrieverProvider, accountLastActionHelperProvider, accountSharingRestrictionProvider, accountCacheProvider);
  }
}
