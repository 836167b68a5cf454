/*
 * Binds the PermissionManager contract to PermissionManagerImpl. Each get call takes an
 * implementation from the injected provider, hands it to the module's providePermissionManager,
 * which returns it unchanged, and rejects a null result with Preconditions.checkNotNull.
 */
package ru.yandex.yandexbus.inhouse.fragment.mapPointPicker.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.permission.PermissionManager;
import ru.yandex.yandexbus.inhouse.permission.PermissionManagerImpl;

public final class SearchAddressMapModule_ProvidePermissionManagerFactory
    implements Factory<PermissionManager> {

  private final SearchAddressMapModule module;

  private final Provider<PermissionManagerImpl> permissionManagerProvider;

  public SearchAddressMapModule_ProvidePermissionManagerFactory(
      SearchAddressMapModule module, Provider<PermissionManagerImpl> permissionManagerProvider) {
    assert module != null;
    this.module = module;
    assert permissionManagerProvider != null;
    this.permissionManagerProvider = permissionManagerProvider;
  }

  @Override
  public PermissionManager get() {
    return providePermissionManager();
  }

  public PermissionManager providePermissionManager() {
    // The provider is queried on every call rather than once. Whether callers share one permission
    // manager therefore follows that provider's scoping, not this factory.
    return Preconditions.checkNotNull(
        module.providePermissionManager(permissionManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PermissionManager> create(
      SearchAddressMapModule module, Provider<PermissionManagerImpl> permissionManagerProvider) {
    // Equivalent to calling the constructor directly, including its assertion-only null checks on
    // both arguments.
    return new SearchAddressMapModule_ProvidePermissionManagerFactory(
        module, permissionManagerProvider);
  }
}
