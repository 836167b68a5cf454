/*
 * A Dagger Factory that builds CoreFlags from an Android Context and an AccountStorage, each taken
 * from its javax.inject Provider at the moment get is called.
 */
package com.yandex.passport.internal.core.accounts;

import android.content.Context;
import com.yandex.passport.internal.db.AccountStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new CoreFlags on each get().
 */
public final class CoreFlagsFactory implements Factory<CoreFlags> {
  private final Provider<Context> contextProvider;

  private final Provider<AccountStorage> preferencesHelperProvider;

  private CoreFlagsFactory(Provider<Context> contextProvider, Provider<AccountStorage> preferencesHelperProvider) {
    this.contextProvider = contextProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public CoreFlags get() {
    // Every call builds a fresh CoreFlags; any sharing has to come from the scope around this
    // factory.
    return new CoreFlags(contextProvider.get(), preferencesHelperProvider.get());
  }

  public static CoreFlagsFactory create(Provider<Context> contextProvider, Provider<AccountStorage> preferencesHelperProvider) {
    return new CoreFlagsFactory(contextProvider, preferencesHelperProvider);
  }
}
