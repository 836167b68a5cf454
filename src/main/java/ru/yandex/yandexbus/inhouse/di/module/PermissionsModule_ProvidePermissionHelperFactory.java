/*
 * Supplies PermissionHelper objects by asking one provider for a FragmentActivity and another for
 * an RxPermissions, then handing both to PermissionsModule.createPermissionHelper, which
 * constructs a new helper on each call. Both providers are called on every get(), the activity
 * first, because Java evaluates arguments left to right.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.permission.PermissionHelper;

public final class PermissionsModule_ProvidePermissionHelperFactory implements Factory<PermissionHelper> {
  private final PermissionsModule module;

  private final Provider<FragmentActivity> activityProvider;

  private final Provider<RxPermissions> rxPermissionsProvider;

  private PermissionsModule_ProvidePermissionHelperFactory(PermissionsModule module,
      Provider<FragmentActivity> activityProvider, Provider<RxPermissions> rxPermissionsProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
  }


  public static PermissionsModule_ProvidePermissionHelperFactory create(PermissionsModule module, Provider<FragmentActivity> activityProvider, Provider<RxPermissions> rxPermissionsProvider) {
    return new PermissionsModule_ProvidePermissionHelperFactory(module, activityProvider, rxPermissionsProvider);
  }

  @Override
  public PermissionHelper get() {
    // If the builder ever returns null, checkNotNull throws a NullPointerException carrying this
    // message; the builder shown always returns a newly constructed object.
    return Preconditions.checkNotNull(PermissionsModule.createPermissionHelper(activityProvider.get(), rxPermissionsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }


}
