/*
 * Dagger factory for CoreSettings: get() collects an AccountWriter, an AccountRepository and a
 * DefaultHelper and passes them to the three-argument provideAccountAction overload of
 * PassportModule.
 */
package com.yandex.passport.internal.di.providers;

import com.yandex.passport.internal.DefaultHelper;
import com.yandex.passport.internal.core.accounts.AccountWriter;
import com.yandex.passport.internal.core.accounts.CoreSettings;
import com.yandex.passport.internal.network.auth.AccountRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideCoreFactory implements Factory<CoreSettings> {
  private final PassportModule module;

  private final Provider<AccountWriter> coreProvider;

  /**
   * Named settingsProvider, but it supplies the AccountRepository, the second argument.
   */
  private final Provider<AccountRepository> settingsProvider;

  private final Provider<DefaultHelper> loggerProvider;

  private ProvideCoreFactory(PassportModule module, Provider<AccountWriter> coreProvider,
      Provider<AccountRepository> settingsProvider, Provider<DefaultHelper> loggerProvider) {
    this.module = module;
    this.coreProvider = coreProvider;
    this.settingsProvider = settingsProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public CoreSettings get() {
    // The argument types, in the order writer, repository, helper, select the overload. A null
    // return throws NullPointerException with the message given.
    return Preconditions.checkNotNull(PassportModule.provideAccountAction(coreProvider.get(), settingsProvider.get(), loggerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The only way to get an instance, since the constructor is private.
   */
  public static ProvideCoreFactory create(PassportModule module,
      Provider<AccountWriter> coreProvider, Provider<AccountRepository> settingsProvider,
      Provider<DefaultHelper> loggerProvider) {
    return new ProvideCoreFactory(module, coreProvider, settingsProvider, loggerProvider);
  }
}
