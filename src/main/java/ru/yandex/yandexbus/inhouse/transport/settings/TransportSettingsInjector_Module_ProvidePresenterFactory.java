/*
 * Dagger factory that pulls a TransportSettingsPresenter from its provider on every get call and
 * hands it out as the presenter contract through the module method.
 */
package ru.yandex.yandexbus.inhouse.transport.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransportSettingsInjector_Module_ProvidePresenterFactory implements Factory<TransportSettingsContract.Presenter> {
  private Provider<TransportSettingsPresenter> presenterProvider;

  public TransportSettingsInjector_Module_ProvidePresenterFactory(Provider<TransportSettingsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public final TransportSettingsContract.Presenter get() {  
    return providePresenter(presenterProvider.get());
  }

  /**
   * Static, so it can be called without a factory instance; it throws a NullPointerException with
   * the message when the module method returns null.
   */
  public static TransportSettingsContract.Presenter providePresenter(TransportSettingsPresenter presenter) {  
    return Preconditions.checkNotNull(TransportSettingsInjector.Module.providePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
