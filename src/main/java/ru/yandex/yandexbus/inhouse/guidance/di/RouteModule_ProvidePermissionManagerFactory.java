/*
 * Serves the PermissionManager contract by pulling a PermissionManagerImpl from its provider on
 * each get() and returning it through the module's pass-through binding.
 */
package ru.yandex.yandexbus.inhouse.guidance.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.permission.PermissionManager;
import ru.yandex.yandexbus.inhouse.permission.PermissionManagerImpl;

public final class RouteModule_ProvidePermissionManagerFactory implements Factory<PermissionManager> {
  private final RouteModule module;
  private final Provider<PermissionManagerImpl> permissionManagerImplProvider;

  /**
   * Nulls are caught only by assert, which the JVM skips unless assertions are enabled.
   */
  public RouteModule_ProvidePermissionManagerFactory(RouteModule module, Provider<PermissionManagerImpl> permissionManagerImplProvider) {
    assert module != null;
    this.module = module;
    assert permissionManagerImplProvider != null;
    this.permissionManagerImplProvider = permissionManagerImplProvider;
  }

  @Override
  public PermissionManager get() {  
    // The implementation provider decides whether repeated calls share one manager; this factory
    // adds no scoping of its own.
    return Preconditions.checkNotNull(
        module.providePermissionManager(permissionManagerImplProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PermissionManager> create(RouteModule module, Provider<PermissionManagerImpl> permissionManagerImplProvider) {  
    return new RouteModule_ProvidePermissionManagerFactory(module, permissionManagerImplProvider);
  }
}
