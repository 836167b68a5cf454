/*
 * Dagger factory that makes a new AccountLastActionHelper from the Context its provider supplies.
 * The constructor is private, so create is the only way to get the factory.
 */
package com.yandex.passport.internal.session;

import android.content.Context;
import com.yandex.passport.internal.helper.AccountLastActionHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new AccountLastActionHelper, the record of each account's last sign-in or sign-out, on each get().
 */
public final class AuthTrackerFactory implements Factory<AccountLastActionHelper> {
  private final Provider<Context> contextProvider;

  private AuthTrackerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountLastActionHelper get() {
    // The context is fetched on each call, so the helper gets whichever instance the provider's
    // scope hands out.
    return new AccountLastActionHelper(contextProvider.get());
  }

  public static AuthTrackerFactory create(Provider<Context> contextProvider) {
    return new AuthTrackerFactory(contextProvider);
  }
}
