/*
 * Binds the presenter contract to SelectMapPointPresenter. Each get call pulls an instance from
 * the injected provider, passes it through the module's providePresenter, which returns it
 * unchanged, and throws via Preconditions.checkNotNull if the result is null.
 */
package ru.yandex.yandexbus.inhouse.fragment.mapPointPicker.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.fragment.mapPointPicker.SelectMapPointContract;
import ru.yandex.yandexbus.inhouse.fragment.mapPointPicker.SelectMapPointPresenter;

public final class SearchAddressMapModule_ProvidePresenterFactory
    implements Factory<SelectMapPointContract.Presenter> {

  private final SearchAddressMapModule module;

  private final Provider<SelectMapPointPresenter> presenterProvider;

  public SearchAddressMapModule_ProvidePresenterFactory(
      SearchAddressMapModule module, Provider<SelectMapPointPresenter> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SelectMapPointContract.Presenter get() {
    return providePresenter();
  }

  /**
   * Nothing is cached here: a second get asks presenterProvider again, so a provider without
   * scoping would give the fragment a different presenter each time.
   */
  public SelectMapPointContract.Presenter providePresenter() {
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SelectMapPointContract.Presenter> create(
      SearchAddressMapModule module, Provider<SelectMapPointPresenter> presenterProvider) {
    return new SearchAddressMapModule_ProvidePresenterFactory(module, presenterProvider);
  }
}
