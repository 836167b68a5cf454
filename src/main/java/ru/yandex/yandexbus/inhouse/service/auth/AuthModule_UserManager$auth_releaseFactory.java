/*
 * Dagger factory that builds a UserManager through the given module from a context and a passport
 * facade, both fetched from their providers on every get. A null result from the module raises an
 * exception; instances come only from create.
 */
package ru.yandex.yandexbus.inhouse.service.auth;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_UserManager$auth_releaseFactory implements Factory {
  private final AuthModule module;
  private final Provider<Context> contextProvider;
  private final Provider<PassportFacade> passportFacadeProvider;
  
  private AuthModule_UserManager$auth_releaseFactory(AuthModule module,
      Provider<Context> contextProvider,
      Provider<PassportFacade> passportFacadeProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.passportFacadeProvider = passportFacadeProvider;
  }
  
  @Override
  public final Object get() {
    // The context is fetched before the facade; any reuse of these objects across calls depends on
    // the providers.
    return Preconditions.checkNotNull(
        module.createUserManager(contextProvider.get(), passportFacadeProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static AuthModule_UserManager$auth_releaseFactory create(AuthModule module,
      Provider<Context> contextProvider,
      Provider<PassportFacade> passportFacadeProvider) {    
    return new AuthModule_UserManager$auth_releaseFactory(module, contextProvider, passportFacadeProvider);
  }
}
