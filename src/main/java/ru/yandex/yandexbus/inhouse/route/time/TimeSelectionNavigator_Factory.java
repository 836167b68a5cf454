/*
 * Factory that builds a TimeSelectionNavigator from four providers, reading each provider at the
 * moment get is called.
 */
package ru.yandex.yandexbus.inhouse.route.time;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.activity.BaseActivity;
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.service.system.ChannelProvider;

public final class TimeSelectionNavigator_Factory implements Factory {
  private final Provider<BaseActivity> activityProvider;

  private final Provider<ChannelProvider> channelProviderProvider;

  private final Provider<RootNavigator> rootNavigatorProvider;

  /**
   * Supplies the request id as a boxed Integer.
   */
  private final Provider<Integer> requestIdProvider;

  private TimeSelectionNavigator_Factory(
      Provider<BaseActivity> activityProvider,
      Provider<ChannelProvider> channelProviderProvider,
      Provider<RootNavigator> rootNavigatorProvider,
      Provider<Integer> requestIdProvider) {
    this.activityProvider = activityProvider;
    this.channelProviderProvider = channelProviderProvider;
    this.rootNavigatorProvider = rootNavigatorProvider;
    this.requestIdProvider = requestIdProvider;
  }

  @Override
  public final Object get() {
    // Each call creates a new navigator, so instances are not shared unless the caller caches
    // them.
    return new TimeSelectionNavigator(
        activityProvider.get(),
        channelProviderProvider.get(),
        rootNavigatorProvider.get(),
        requestIdProvider.get().intValue());
  }

  /**
   * Static entry point; the constructor is private, so instances come only from here.
   */
  public static TimeSelectionNavigator_Factory create(
      Provider<BaseActivity> activityProvider,
      Provider<ChannelProvider> channelProviderProvider,
      Provider<RootNavigator> rootNavigatorProvider,
      Provider<Integer> requestIdProvider) {
    return new TimeSelectionNavigator_Factory(
        activityProvider, channelProviderProvider, rootNavigatorProvider, requestIdProvider);
  }
}
