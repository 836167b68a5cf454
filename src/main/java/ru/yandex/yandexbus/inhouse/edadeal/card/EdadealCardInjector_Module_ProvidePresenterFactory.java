/*
 * Supplies the Presenter binding by passing an EdadealCardPresenter from its provider through
 * Module.providePresenter. Each get asks that provider again and checks that the result is not
 * null.
 */
package ru.yandex.yandexbus.inhouse.edadeal.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EdadealCardInjector_Module_ProvidePresenterFactory implements Factory<EdadealCardContract.Presenter> {
  private final EdadealCardInjector.Module module;

  private final Provider<EdadealCardPresenter> presenterProvider;

  public EdadealCardInjector_Module_ProvidePresenterFactory(
      EdadealCardInjector.Module module,
      Provider<EdadealCardPresenter> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public EdadealCardContract.Presenter get() {  
    // Throws a NullPointerException with this message if providePresenter returns null, so
    // consumers never receive a null Presenter.
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EdadealCardContract.Presenter> create(
      EdadealCardInjector.Module module,
      Provider<EdadealCardPresenter> presenterProvider) {
    return new EdadealCardInjector_Module_ProvidePresenterFactory(module, presenterProvider);
  }
}
