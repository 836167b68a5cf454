/*
 * Supplies MapContextMenuNavigator instances to Dagger by resolving the fragment activity, the
 * activity auth helper and the root navigator from their providers each time get runs. The factory
 * keeps no instance of its own, so whether two navigators share dependencies depends only on how
 * those providers are scoped.
 */
package ru.yandex.yandexbus.inhouse.mapcontextmenu.card;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.service.auth.ActivityAuthHelper;

public final class MapContextMenuNavigator_Factory implements Factory<MapContextMenuNavigator> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<ActivityAuthHelper> authServiceProvider;

  private final Provider<RootNavigator> rootNavigatorProvider;

  public MapContextMenuNavigator_Factory(
      Provider<FragmentActivity> activityProvider,
      Provider<ActivityAuthHelper> authServiceProvider,
      Provider<RootNavigator> rootNavigatorProvider) {
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert authServiceProvider != null;
    this.authServiceProvider = authServiceProvider;
    assert rootNavigatorProvider != null;
    this.rootNavigatorProvider = rootNavigatorProvider;
  }

  @Override
  public MapContextMenuNavigator get() {
    // Argument order must match the navigator constructor: activity, auth helper, root navigator;
    // the field named authServiceProvider supplies an ActivityAuthHelper.
    return new MapContextMenuNavigator(
        activityProvider.get(),
        authServiceProvider.get(),
        rootNavigatorProvider.get());
  }

  public static Factory<MapContextMenuNavigator> create(
      Provider<FragmentActivity> activityProvider,
      Provider<ActivityAuthHelper> authServiceProvider,
      Provider<RootNavigator> rootNavigatorProvider) {  
    return new MapContextMenuNavigator_Factory(activityProvider, authServiceProvider, rootNavigatorProvider);
  }
}
