/*
 * Dagger factory that builds a SettingsNavigator from three providers. Each get() call pulls one
 * value from every provider and constructs a new SettingsNavigator, so this class caches no
 * instance. Instances of the factory come only from create(), because the constructor is private.
 */
package ru.yandex.yandexbus.inhouse.account.settings;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.service.auth.ActivityAuthHelper;

public final class SettingsNavigator_Factory implements Factory<SettingsNavigator> {
  private final Provider<FragmentActivity> fragmentActivityProvider;

  private final Provider<RootNavigator> rootNavigatorProvider;

  private final Provider<ActivityAuthHelper> authHelperProvider;

  /**
   * Stores the providers without calling them; no provider is resolved until get().
   */
  private SettingsNavigator_Factory(Provider<FragmentActivity> fragmentActivityProvider, Provider<RootNavigator> rootNavigatorProvider, Provider<ActivityAuthHelper> authHelperProvider) {  
    this.fragmentActivityProvider = fragmentActivityProvider;
    this.rootNavigatorProvider = rootNavigatorProvider;
    this.authHelperProvider = authHelperProvider;
  }

  @Override
  public final SettingsNavigator get() {  
    // Arguments are passed in SettingsNavigator constructor order: activity, then root navigator,
    // then auth helper.
    return new SettingsNavigator(fragmentActivityProvider.get(), rootNavigatorProvider.get(), authHelperProvider.get());
  }

  public static SettingsNavigator_Factory create(Provider<FragmentActivity> fragmentActivityProvider, Provider<RootNavigator> rootNavigatorProvider, Provider<ActivityAuthHelper> authHelperProvider) {  
    return new SettingsNavigator_Factory(fragmentActivityProvider, rootNavigatorProvider, authHelperProvider);
  }
}
