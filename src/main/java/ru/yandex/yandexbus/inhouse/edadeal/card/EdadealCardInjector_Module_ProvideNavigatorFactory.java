/*
 * Supplies the Navigator binding by passing an EdadealCardNavigator from its provider through
 * Module.provideNavigator. Each get asks that provider again and checks that the result is not
 * null.
 */
package ru.yandex.yandexbus.inhouse.edadeal.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EdadealCardInjector_Module_ProvideNavigatorFactory implements Factory<EdadealCardContract.Navigator> {
  private final EdadealCardInjector.Module module;

  private final Provider<EdadealCardNavigator> navigatorProvider;

  public EdadealCardInjector_Module_ProvideNavigatorFactory(
      EdadealCardInjector.Module module,
      Provider<EdadealCardNavigator> navigatorProvider) {
    assert module != null;
    this.module = module;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public EdadealCardContract.Navigator get() {  
    // Throws a NullPointerException with this message if provideNavigator returns null, so
    // consumers never receive a null Navigator.
    return Preconditions.checkNotNull(
        module.provideNavigator(navigatorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EdadealCardContract.Navigator> create(
      EdadealCardInjector.Module module,
      Provider<EdadealCardNavigator> navigatorProvider) {
    return new EdadealCardInjector_Module_ProvideNavigatorFactory(module, navigatorProvider);
  }
}
