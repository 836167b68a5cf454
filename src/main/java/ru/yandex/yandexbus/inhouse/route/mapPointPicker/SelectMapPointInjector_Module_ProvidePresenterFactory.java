/*
 * Factory that exposes the concrete SelectMapPointPresenter as SelectMapPointContract.Presenter.
 * get pulls a presenter from the provider and passes it through Module.providePresenter, which
 * returns it unchanged. It throws if the result is null.
 */
package ru.yandex.yandexbus.inhouse.route.mapPointPicker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectMapPointInjector_Module_ProvidePresenterFactory implements Factory<SelectMapPointContract.Presenter> {
  private final SelectMapPointInjector.Module module;
  private final Provider<SelectMapPointPresenter> objectProvider;

  public SelectMapPointInjector_Module_ProvidePresenterFactory(
      SelectMapPointInjector.Module module, Provider<SelectMapPointPresenter> objectProvider) {  
    assert module != null;
    this.module = module;
    assert objectProvider != null;
    this.objectProvider = objectProvider;
  }

  @Override
  public SelectMapPointContract.Presenter get() {  
    return Preconditions.checkNotNull(
        module.providePresenter(objectProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SelectMapPointContract.Presenter> create(
      SelectMapPointInjector.Module module, Provider<SelectMapPointPresenter> objectProvider) {  
    return new SelectMapPointInjector_Module_ProvidePresenterFactory(module, objectProvider);
  }
}
