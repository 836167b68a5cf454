/*
 * Dagger factory for an ActivityAuthHelper built from a passport facade, a user manager and a
 * request dispatcher. get pulls one value from each provider and hands them to the static
 * provideActivityAuthHelper, which can also be called directly without a factory instance. A null
 * result from the module method is turned into an exception rather than returned.
 */
package ru.yandex.yandexbus.inhouse.service.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.system.RequestDispatcher;

public final class AuthModule_ActivityAuthHelper$auth_releaseFactory implements Factory {
  private final AuthModule module;
  private final Provider<PassportFacade> passportFacadeProvider;
  private final Provider<UserManager> userManagerProvider;
  private final Provider<RequestDispatcher> requestDispatcherProvider;
  
  private AuthModule_ActivityAuthHelper$auth_releaseFactory(AuthModule module,
      Provider<PassportFacade> passportFacadeProvider,
      Provider<UserManager> userManagerProvider,
      Provider<RequestDispatcher> requestDispatcherProvider) {
    this.module = module;
    this.passportFacadeProvider = passportFacadeProvider;
    this.userManagerProvider = userManagerProvider;
    this.requestDispatcherProvider = requestDispatcherProvider;
  }
  
  @Override
  public final Object get() {
    // Providers are read in argument order: facade, then user manager, then dispatcher.
    return provideActivityAuthHelper(passportFacadeProvider.get(), userManagerProvider.get(), requestDispatcherProvider.get());
  }
  
  public static AuthModule_ActivityAuthHelper$auth_releaseFactory create(AuthModule module,
      Provider<PassportFacade> passportFacadeProvider,
      Provider<UserManager> userManagerProvider,
      Provider<RequestDispatcher> requestDispatcherProvider) {    
    return new AuthModule_ActivityAuthHelper$auth_releaseFactory(module, passportFacadeProvider, userManagerProvider, requestDispatcherProvider);
  }
  
  /**
   * Builds a fresh AuthModule for the call and delegates to createActivityAuthHelper;
   * Preconditions.checkNotNull throws a NullPointerException with the given message when that
   * returns null.
   */
  public static ActivityAuthHelper provideActivityAuthHelper(PassportFacade passportFacade,
      UserManager userManager,
      RequestDispatcher requestDispatcher) {
    return Preconditions.checkNotNull(
        new AuthModule().createActivityAuthHelper(passportFacade, userManager, requestDispatcher),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
