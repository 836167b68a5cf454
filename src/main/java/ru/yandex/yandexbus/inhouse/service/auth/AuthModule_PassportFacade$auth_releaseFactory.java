package ru.yandex.yandexbus.inhouse.service.auth;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a passport facade from the context on each get; the stored module is not consulted.
 */
public final class AuthModule_PassportFacade$auth_releaseFactory implements Factory {
  private final AuthModule module;
  private final Provider<Context> contextProvider;
  
  private AuthModule_PassportFacade$auth_releaseFactory(AuthModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }
  
  @Override
  public final Object get() {
    // A null facade from the module fails here rather than later at the injection site.
    return Preconditions.checkNotNull(
        module.createPassportFacade(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static AuthModule_PassportFacade$auth_releaseFactory create(AuthModule module,
      Provider<Context> contextProvider) {    
    return new AuthModule_PassportFacade$auth_releaseFactory(module, contextProvider);
  }
}
