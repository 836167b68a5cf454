/*
 * Supplies the About screen's Presenter contract. get resolves an AboutPresenter from its provider
 * and hands it to the module instance's aboutPresenter method. Unlike the navigator factory, it
 * calls the module through the stored instance, not statically.
 */
package ru.yandex.yandexbus.inhouse.account.settings.about;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AboutInjector_Module_AboutPresenterFactory
    implements Factory<AboutContract.Presenter> {
  private final AboutInjector.Module module;
  private final Provider<AboutPresenter> presenterProvider;

  public AboutInjector_Module_AboutPresenterFactory(
      AboutInjector.Module module, Provider<AboutPresenter> presenterProvider) {  
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public AboutContract.Presenter get() {  
    // The module's return value is checked, so a provider method that returns null fails here with
    // a NullPointerException.
    return Preconditions.checkNotNull(
        module.aboutPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AboutContract.Presenter> create(
      AboutInjector.Module module, Provider<AboutPresenter> presenterProvider) {  
    return new AboutInjector_Module_AboutPresenterFactory(module, presenterProvider);
  }
}
