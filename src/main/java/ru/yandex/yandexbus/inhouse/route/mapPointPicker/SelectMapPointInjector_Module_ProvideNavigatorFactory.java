/*
 * Factory that exposes the concrete SelectMapPointNavigator as SelectMapPointContract.Navigator.
 * get pulls a navigator from the provider and passes it through Module.provideNavigator, which
 * returns it unchanged. It throws if the result is null.
 */
package ru.yandex.yandexbus.inhouse.route.mapPointPicker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectMapPointInjector_Module_ProvideNavigatorFactory implements Factory<SelectMapPointContract.Navigator> {
  private final SelectMapPointInjector.Module module;
  private final Provider<SelectMapPointNavigator> objectProvider;

  public SelectMapPointInjector_Module_ProvideNavigatorFactory(
      SelectMapPointInjector.Module module, Provider<SelectMapPointNavigator> objectProvider) {  
    assert module != null;
    this.module = module;
    assert objectProvider != null;
    this.objectProvider = objectProvider;
  }

  @Override
  public SelectMapPointContract.Navigator get() {  
    return Preconditions.checkNotNull(
        module.provideNavigator(objectProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SelectMapPointContract.Navigator> create(
      SelectMapPointInjector.Module module, Provider<SelectMapPointNavigator> objectProvider) {  
    return new SelectMapPointInjector_Module_ProvideNavigatorFactory(module, objectProvider);
  }
}
