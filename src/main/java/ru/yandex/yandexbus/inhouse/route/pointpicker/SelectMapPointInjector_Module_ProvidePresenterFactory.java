/*
 * Dagger factory for SelectMapPointContract.Presenter. get() pulls a SelectMapPointPresenter from
 * its provider and returns it unchanged under the contract type through the module's static
 * providePresenter. A null result is rejected with a NullPointerException. Only create can build
 * instances, because the constructor is private.
 */
package ru.yandex.yandexbus.inhouse.route.pointpicker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectMapPointInjector_Module_ProvidePresenterFactory
  implements Factory
{
  private final SelectMapPointInjector.Module module;
  private final Provider<SelectMapPointPresenter> presenterProvider;

  private SelectMapPointInjector_Module_ProvidePresenterFactory(SelectMapPointInjector.Module paramModule, Provider<SelectMapPointPresenter> paramProvider)
  {
    this.module = paramModule;
    this.presenterProvider = paramProvider;
  }

  public static SelectMapPointInjector_Module_ProvidePresenterFactory create(SelectMapPointInjector.Module paramModule, Provider<SelectMapPointPresenter> paramProvider)
  {
    return new SelectMapPointInjector_Module_ProvidePresenterFactory(paramModule, paramProvider);
  }

  /**
   * No caching happens here, so whether the fragment and other consumers share one presenter
   * depends on the provider passed to create.
   */
  public final Object get()
  {
    SelectMapPointContract.Presenter localPresenter = SelectMapPointInjector.Module.providePresenter((SelectMapPointPresenter)this.presenterProvider.get());
    return (SelectMapPointContract.Presenter)Preconditions.checkNotNull(localPresenter, "Cannot return null from a non-@Nullable @Provides method");
  }
}
