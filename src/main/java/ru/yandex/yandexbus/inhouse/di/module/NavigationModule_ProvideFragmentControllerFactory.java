/*
 * Supplies a FragmentController by building a FragmentControllerImpl directly from the activity's
 * support FragmentManager, a new FragmentScreenCreator and the View held by the NavigationModule.
 * Each get() resolves the activity again and returns a new controller with its own screen creator.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.navigation.FragmentController;
import ru.yandex.yandexbus.inhouse.navigation.FragmentControllerImpl;
import ru.yandex.yandexbus.inhouse.navigation.FragmentScreenCreator;

public final class NavigationModule_ProvideFragmentControllerFactory implements Factory<FragmentController> {
  private final NavigationModule module;

  private final Provider<FragmentActivity> fragmentActivityProvider;

  private NavigationModule_ProvideFragmentControllerFactory(NavigationModule module,
      Provider<FragmentActivity> fragmentActivityProvider) {
    this.module = module;
    this.fragmentActivityProvider = fragmentActivityProvider;
  }

  @Override
  public FragmentController get() {
    // The module is read only for its view, so the same View goes to every controller this factory
    // makes.
    NavigationModule instance = this.module;
    // The FragmentManager comes from whichever activity the provider returns on this call.
    FragmentActivity fragmentActivity = fragmentActivityProvider.get();
    return Preconditions.checkNotNull(
        new FragmentControllerImpl(fragmentActivity.getSupportFragmentManager(), new FragmentScreenCreator(), instance.view), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NavigationModule_ProvideFragmentControllerFactory create(NavigationModule module,
      Provider<FragmentActivity> fragmentActivityProvider) {
    return new NavigationModule_ProvideFragmentControllerFactory(module, fragmentActivityProvider);
  }
}
