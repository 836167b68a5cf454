/*
 * Supplies a SocialAuthHelper by fetching an AccountCache and a Context on each get() and passing
 * them, in that order, to the static NetworkProviders.createSocialApi. No result is cached, and
 * checkNotNull rejects a null helper with a NullPointerException.
 */
package com.yandex.passport.internal.di.providers;

import android.content.Context;

import com.yandex.passport.internal.analytics.AccountCache;
import com.yandex.passport.internal.social.SocialAuthHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for SocialAuthHelper, built from an AccountCache and an Android Context rather
 * than network bindings.
 */
public final class SocialClientFactory implements Factory<SocialAuthHelper> {
  private final NetworkProviders module;

  /**
   * Yields the AccountCache, which is createSocialApi's first argument.
   */
  private final Provider<AccountCache> statReporterProvider;

  /**
   * Yields the Android Context, which is passed second.
   */
  private final Provider<Context> contextProvider;

  private SocialClientFactory(NetworkProviders module, Provider<AccountCache> statReporterProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.statReporterProvider = statReporterProvider;
    this.contextProvider = contextProvider;
  }

  public static SocialClientFactory create(NetworkProviders module, Provider<AccountCache> statReporterProvider, Provider<Context> contextProvider) {
    return new SocialClientFactory(module, statReporterProvider, contextProvider);
  }

  @Override
  public final SocialAuthHelper get() {
    // The providers are read in argument order before the builder runs.
    return Preconditions.checkNotNull(NetworkProviders.createSocialApi(statReporterProvider.get(), contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
