/*
 * Supplies SettingsContract.Presenter as a Dagger Factory: each get takes a SettingsPresenter from
 * the provider and passes it through the module's static binding.
 */
package ru.yandex.yandexbus.inhouse.account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.account.settings.SettingsContract;
import ru.yandex.yandexbus.inhouse.account.settings.SettingsPresenter;

public final class SettingsInjector_Module_SettingsPresenterFactory implements Factory<SettingsContract.Presenter> {
  private final SettingsInjector.Module module;

  private final Provider<SettingsPresenter> presenterProvider;

  /**
   * Private; instances come only from create.
   */
  private SettingsInjector_Module_SettingsPresenterFactory(SettingsInjector.Module module, Provider<SettingsPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public final SettingsContract.Presenter get() {
    // checkNotNull turns a null result into a NullPointerException carrying this message; the
    // provider is called on every get, so reuse depends on its scoping.
    return Preconditions.checkNotNull(SettingsInjector.Module.providePresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SettingsInjector_Module_SettingsPresenterFactory create(SettingsInjector.Module module, Provider<SettingsPresenter> presenterProvider) {
    return new SettingsInjector_Module_SettingsPresenterFactory(module, presenterProvider);
  }
}
