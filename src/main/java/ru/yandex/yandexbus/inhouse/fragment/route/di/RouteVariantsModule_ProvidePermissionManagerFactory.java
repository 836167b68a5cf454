/*
 * Supplies the PermissionManager interface by taking a concrete PermissionManagerImpl from its
 * provider and passing it through the module's binding method. Each get() asks the provider again,
 * so whether callers share one manager depends on the provider passed in.
 */
package ru.yandex.yandexbus.inhouse.fragment.route.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.permission.PermissionManager;
import ru.yandex.yandexbus.inhouse.permission.PermissionManagerImpl;

public final class RouteVariantsModule_ProvidePermissionManagerFactory implements Factory<PermissionManager> {
  private final RouteVariantsModule module;
  /**
   * Source of the concrete manager; it is not called at construction, only from get().
   */
  private final Provider<PermissionManagerImpl> permissionManagerProvider;

  public RouteVariantsModule_ProvidePermissionManagerFactory(RouteVariantsModule module, Provider<PermissionManagerImpl> permissionManagerProvider) {  
    assert module != null;
    this.module = module;
    assert permissionManagerProvider != null;
    this.permissionManagerProvider = permissionManagerProvider;
  }

  @Override
  public PermissionManager get() {  
    // The binding method returns its argument unchanged, so this null check in effect guards the
    // provider's result.
    return Preconditions.checkNotNull(
        module.providePermissionManager(permissionManagerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PermissionManager> create(RouteVariantsModule module, Provider<PermissionManagerImpl> permissionManagerProvider) {  
    return new RouteVariantsModule_ProvidePermissionManagerFactory(module, permissionManagerProvider);
  }
}
