/*
 * Supplies RxPermissions by taking a FragmentActivity from its provider and passing it to
 * PermissionsModule.createRxPermissions. Each get() therefore yields a newly built instance tied
 * to whichever activity the provider returns at that moment.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PermissionsModule_ProvideRxPermissionFactory implements Factory<RxPermissions> {
  private final PermissionsModule module;

  private final Provider<FragmentActivity> activityProvider;

  private PermissionsModule_ProvideRxPermissionFactory(PermissionsModule module,
      Provider<FragmentActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }


  /**
   * The constructor is private, so this is the only way to build the factory. The provider is
   * stored but not called here, so no activity is requested until get().
   */
  public static PermissionsModule_ProvideRxPermissionFactory create(PermissionsModule module, Provider<FragmentActivity> activityProvider) {
    return new PermissionsModule_ProvideRxPermissionFactory(module, activityProvider);
  }

  @Override
  public RxPermissions get() {
    return Preconditions.checkNotNull(PermissionsModule.createRxPermissions(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }


}
