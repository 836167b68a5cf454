/*
 * Supplies the profile screen's Navigator by fetching a ProfileNavigator from its provider and
 * passing it through the module's profileNavigator method. create and the constructor pair the
 * module with the provider, and get delegates to provideNavigator.
 */
package ru.yandex.yandexbus.inhouse.account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.account.profile.ProfileContract;
import ru.yandex.yandexbus.inhouse.account.profile.ProfileNavigator;

public final class ProfileInjector_Module_ProfileNavigatorFactory implements Factory {
  private final ProfileInjector.Module module;
  private final Provider<ProfileNavigator> provider;

  @Override
  public Object get() {
    return this.provideNavigator();
  }

  public ProfileInjector_Module_ProfileNavigatorFactory(ProfileInjector.Module module, Provider<ProfileNavigator> provider) {  
    // Both arguments must be non-null; the asserts check this only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  public ProfileContract.Navigator provideNavigator() {  
    // A null from the module fails fast with a NullPointerException carrying this message instead
    // of reaching the injected field.
    return Preconditions.checkNotNull(
        module.profileNavigator(provider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileContract.Navigator> create(ProfileInjector.Module module, Provider<ProfileNavigator> provider) {  
    return new ProfileInjector_Module_ProfileNavigatorFactory(module, provider);
  }
}
