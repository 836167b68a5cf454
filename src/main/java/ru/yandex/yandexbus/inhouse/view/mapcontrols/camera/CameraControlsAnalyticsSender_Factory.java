/*
 * Dagger factory that builds a CameraControlsAnalyticsSender from a RootNavigator provider, asking
 * the provider for the navigator again on every get call.
 */
package ru.yandex.yandexbus.inhouse.view.mapcontrols.camera;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;

public final class CameraControlsAnalyticsSender_Factory implements Factory<CameraControlsAnalyticsSender> {
  private final Provider<RootNavigator> rootNavigatorProvider;

  private CameraControlsAnalyticsSender_Factory(Provider<RootNavigator> rootNavigatorProvider) {
    this.rootNavigatorProvider = rootNavigatorProvider;
  }

  @Override
  public CameraControlsAnalyticsSender get() {
    // Each call makes a new sender; whether the navigator is shared between senders depends on the
    // provider's scope.
    return new CameraControlsAnalyticsSender(rootNavigatorProvider.get());
  }

  /**
   * Static entry point, needed because the constructor is private.
   */
  public static CameraControlsAnalyticsSender_Factory create(Provider<RootNavigator> rootNavigatorProvider) {
    return new CameraControlsAnalyticsSender_Factory(rootNavigatorProvider);
  }
}
