/*
 * Builds a CarshareSettingsPresenter in two steps. First it constructs the presenter with an
 * Interactor and a Navigator taken from their providers. Then it passes the new instance through
 * the supplied MembersInjector before returning it. Every get call produces a fresh presenter.
 */
package ru.yandex.yandexbus.inhouse.carsharing.settings;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CarshareSettingsPresenter_Factory implements Factory<CarshareSettingsPresenter> {
  private final MembersInjector<CarshareSettingsPresenter> presenterMembersInjector;

  private final Provider<CarshareSettingsContract.Interactor> interactorProvider;

  private final Provider<CarshareSettingsContract.Navigator> navigatorProvider;

  public CarshareSettingsPresenter_Factory(MembersInjector<CarshareSettingsPresenter> carshareSettingsPresenterMembersInjector, Provider<CarshareSettingsContract.Interactor> interactorProvider, Provider<CarshareSettingsContract.Navigator> navigatorProvider) {  
    // Each assert guards one dependency, but only when JVM assertions are enabled.
    assert carshareSettingsPresenterMembersInjector != null;
    this.presenterMembersInjector = carshareSettingsPresenterMembersInjector;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public CarshareSettingsPresenter get() {  
    return createPresenter();
  }

  public static Factory<CarshareSettingsPresenter> create(MembersInjector<CarshareSettingsPresenter> carshareSettingsPresenterMembersInjector, Provider<CarshareSettingsContract.Interactor> interactorProvider, Provider<CarshareSettingsContract.Navigator> navigatorProvider) {  
    return new CarshareSettingsPresenter_Factory(carshareSettingsPresenterMembersInjector, interactorProvider, navigatorProvider);
  }

  public CarshareSettingsPresenter createPresenter() {  
    // The interactor is fetched before the navigator. MembersInjectors.injectMembers applies the
    // injector to the presenter and returns that same instance, so member injection always
    // finishes before a caller sees the presenter.
    return MembersInjectors.injectMembers(presenterMembersInjector, new CarshareSettingsPresenter(interactorProvider.get(), navigatorProvider.get()));
  }
}
