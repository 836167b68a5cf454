/*
 * Supplies the profile screen's Presenter by fetching a ProfilePresenter from its provider and
 * passing it through the module's profilePresenter method. create and the constructor pair the
 * module with the provider, and get delegates to providePresenter.
 */
package ru.yandex.yandexbus.inhouse.account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.account.profile.ProfileContract;
import ru.yandex.yandexbus.inhouse.account.profile.ProfilePresenter;

public final class ProfileInjector_Module_ProfilePresenterFactory implements Factory {
  private final ProfileInjector.Module module;
  private final Provider<ProfilePresenter> provider;

  @Override
  public Object get() {
    return this.providePresenter();
  }

  public ProfileInjector_Module_ProfilePresenterFactory(ProfileInjector.Module module, Provider<ProfilePresenter> provider) {  
    // Both arguments must be non-null; the asserts check this only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  public ProfileContract.Presenter providePresenter() {  
    // A null from the module fails fast with a NullPointerException carrying this message instead
    // of reaching the injected field.
    return Preconditions.checkNotNull(
        module.profilePresenter(provider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileContract.Presenter> create(ProfileInjector.Module module, Provider<ProfilePresenter> provider) {  
    return new ProfileInjector_Module_ProfilePresenterFactory(module, provider);
  }
}
