/*
 * Supplies the contract's presenter. It draws a concrete presenter from its provider and returns
 * it through the module's binding method, which hands it back unchanged. A null result raises
 * NullPointerException with the provider message.
 */
package ru.yandex.yandexbus.inhouse.fragment.mapPointPicker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.fragment.mapPointPicker.SelectMapPointInjector.Module;

public final class SelectMapPointInjector_Module_ProvidePresenterFactory implements Factory<SelectMapPointContract.Presenter> {  
  private final Module module;
  private final Provider<SelectMapPointPresenter> presenterProvider;

  @Override
  public SelectMapPointContract.Presenter get() {  
    return providePresenter();
  }

  public SelectMapPointInjector_Module_ProvidePresenterFactory(Module module, Provider<SelectMapPointPresenter> presenterProvider) {  
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public SelectMapPointContract.Presenter providePresenter() {  
    // Every call draws again from the provider, so whether presenters are shared depends on that
    // provider's scoping.
    return Preconditions.checkNotNull(module.providePresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SelectMapPointContract.Presenter> create(Module module, Provider<SelectMapPointPresenter> presenterProvider) {  
    return new SelectMapPointInjector_Module_ProvidePresenterFactory(module, presenterProvider);
  }
}
