/*
 * Implements Dagger's Factory for PermissionManager by returning
 * AccountModule.getPermissionManager. That method returns the module's activity, so this factory
 * and AccountModule_ActivityFactory hand out the same object.
 */
package ru.yandex.yandexbus.inhouse.account.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.permission.PermissionManager;

public final class AccountModule_PermissionManagerFactory implements Factory<PermissionManager> {
  private final AccountModule module;

  public AccountModule_PermissionManagerFactory(AccountModule module) {
    // The module is checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public PermissionManager get() {
    // A null from the module raises a NullPointerException with this message instead of reaching
    // the caller.
    return Preconditions.checkNotNull(
        module.getPermissionManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PermissionManager> create(AccountModule module) {
    return new AccountModule_PermissionManagerFactory(module);
  }
}
