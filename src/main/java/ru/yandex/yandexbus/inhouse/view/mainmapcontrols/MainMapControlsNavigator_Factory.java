/*
 * Dagger factory that creates MainMapControlsNavigator instances from injected providers. Each
 * get() builds a new navigator and fetches both dependencies from their providers at that moment,
 * so whether an instance is shared depends on the providers, not on this class.
 */
package ru.yandex.yandexbus.inhouse.view.mainmapcontrols;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.navigation.ScreenChangesNotifier;

public final class MainMapControlsNavigator_Factory implements Factory<MainMapControlsNavigator> {
  private final Provider<RootNavigator> rootNavigatorProvider;

  private final Provider<ScreenChangesNotifier> screenChangesNotifierProvider;

  public MainMapControlsNavigator_Factory(
      Provider<RootNavigator> rootNavigatorProvider,
      Provider<ScreenChangesNotifier> screenChangesNotifierProvider) {
    // The asserts only fail with an AssertionError when Java assertions are enabled; otherwise a
    // null provider is stored and fails later in get().
    assert rootNavigatorProvider != null;
    this.rootNavigatorProvider = rootNavigatorProvider;
    assert screenChangesNotifierProvider != null;
    this.screenChangesNotifierProvider = screenChangesNotifierProvider;
  }

  @Override
  public MainMapControlsNavigator get() {
    // Constructor argument order must match MainMapControlsNavigator: root navigator first,
    // notifier second.
    return new MainMapControlsNavigator(
        rootNavigatorProvider.get(), screenChangesNotifierProvider.get());
  }

  /**
   * Static entry point that wraps the two providers in a new factory.
   */
  public static Factory<MainMapControlsNavigator> create(
      Provider<RootNavigator> rootNavigatorProvider,
      Provider<ScreenChangesNotifier> screenChangesNotifierProvider) {
    return new MainMapControlsNavigator_Factory(rootNavigatorProvider, screenChangesNotifierProvider);
  }
}
