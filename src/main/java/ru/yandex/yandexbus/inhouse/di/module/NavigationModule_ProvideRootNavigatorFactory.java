/*
 * Supplies a RootNavigator by resolving the FragmentActivity, AppStateNotifier and
 * FragmentController bindings and passing them to NavigationModule.createRootNavigator. That
 * method also uses the activity as the navigator's ExtendedLifecycleInfoProvider. Every get()
 * makes a new navigator.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.common.session.AppStateNotifier;
import ru.yandex.yandexbus.inhouse.navigation.FragmentController;
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;

public final class NavigationModule_ProvideRootNavigatorFactory implements Factory<RootNavigator> {
  private final NavigationModule module;

  private final Provider<FragmentActivity> fragmentActivityProvider;

  private final Provider<AppStateNotifier> appStateNotifierProvider;

  private final Provider<FragmentController> fragmentControllerProvider;

  private NavigationModule_ProvideRootNavigatorFactory(NavigationModule module,
      Provider<FragmentActivity> fragmentActivityProvider,
      Provider<AppStateNotifier> appStateNotifierProvider,
      Provider<FragmentController> fragmentControllerProvider) {
    this.module = module;
    this.fragmentActivityProvider = fragmentActivityProvider;
    this.appStateNotifierProvider = appStateNotifierProvider;
    this.fragmentControllerProvider = fragmentControllerProvider;
  }

  @Override
  public RootNavigator get() {
    // Arguments are evaluated left to right, so the activity is resolved before the app state
    // notifier and the fragment controller. The activity must implement
    // ExtendedLifecycleInfoProvider, or the cast inside createRootNavigator throws a
    // ClassCastException. A null navigator throws a NullPointerException.
    return Preconditions.checkNotNull(
        NavigationModule.createRootNavigator(fragmentActivityProvider.get(), appStateNotifierProvider.get(), fragmentControllerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores the module and the three providers without calling any of them, so resolution waits
   * until get().
   */
  public static NavigationModule_ProvideRootNavigatorFactory create(NavigationModule module,
      Provider<FragmentActivity> fragmentActivityProvider,
      Provider<AppStateNotifier> appStateNotifierProvider,
      Provider<FragmentController> fragmentControllerProvider) {
    return new NavigationModule_ProvideRootNavigatorFactory(module, fragmentActivityProvider, appStateNotifierProvider, fragmentControllerProvider);
  }
}
