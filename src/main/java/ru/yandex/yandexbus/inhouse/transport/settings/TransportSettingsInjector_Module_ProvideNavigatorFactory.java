/*
 * Dagger factory that pulls a TransportSettingsNavigator from its provider on every get call and
 * hands it out as the navigator contract through the module method.
 */
package ru.yandex.yandexbus.inhouse.transport.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransportSettingsInjector_Module_ProvideNavigatorFactory implements Factory<TransportSettingsContract.Navigator> {
  private Provider<TransportSettingsNavigator> navigatorProvider;

  public TransportSettingsInjector_Module_ProvideNavigatorFactory(Provider<TransportSettingsNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public final TransportSettingsContract.Navigator get() {  
    return provideNavigator(navigatorProvider.get());
  }

  /**
   * Static, so it can be called without a factory instance; it throws a NullPointerException with
   * the message when the module method returns null.
   */
  public static TransportSettingsContract.Navigator provideNavigator(TransportSettingsNavigator navigator) {  
    return Preconditions.checkNotNull(TransportSettingsInjector.Module.provideNavigator(navigator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
