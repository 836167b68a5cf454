/*
 * Dagger factory that builds a new SsoAnnouncer2 from the Context, Sso and AccountCache providers
 * each time get() is called.
 */
package com.yandex.passport.internal.sso.announcing;

import android.content.Context;
import com.yandex.passport.internal.analytics.AccountCache;
import com.yandex.passport.internal.sso.Sso;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new SsoAnnouncer2, the broadcast to the applications that share accounts, on each get().
 */
public final class SsoNotifierFactory implements Factory<SsoAnnouncer2> {
  private final Provider<Context> contextProvider;

  private final Provider<Sso> ssoProvider;

  private final Provider<AccountCache> accountCacheProvider;

  private SsoNotifierFactory(Provider<Context> contextProvider, Provider<Sso> ssoProvider, Provider<AccountCache> accountCacheProvider) {
    this.contextProvider = contextProvider;
    this.ssoProvider = ssoProvider;
    this.accountCacheProvider = accountCacheProvider;
  }

  @Override
  public SsoAnnouncer2 get() {
    // The Sso provider is asked again on every call. If it builds anew, as SsoContextFactory does,
    // each announcer gets its own Sso.
    return new SsoAnnouncer2(contextProvider.get(), ssoProvider.get(), accountCacheProvider.get());
  }

  public static SsoNotifierFactory create(Provider<Context> contextProvider, Provider<Sso> ssoProvider, Provider<AccountCache> accountCacheProvider) {
    // The arguments are stored as given, and nothing is fetched until get().
    return new SsoNotifierFactory(contextProvider, ssoProvider, accountCacheProvider);
  }
}
