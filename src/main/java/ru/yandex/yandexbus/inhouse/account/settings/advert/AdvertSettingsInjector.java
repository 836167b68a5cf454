/*
 * Groups the advert settings bindings: Module maps the concrete navigator and presenter to their
 * contract interfaces, and Component injects the fragment.
 */
package ru.yandex.yandexbus.inhouse.account.settings.advert;

public interface AdvertSettingsInjector {

  Component getComponent();

  class Module {

    /**
     * Returns its argument unchanged, only widening it to the interface type.
     */
    static AdvertSettingsContract.Navigator provideNavigator(AdvertSettingsNavigator navigator) {
      return navigator;
    }

    static AdvertSettingsContract.Presenter providePresenter(AdvertSettingsPresenter presenter) {
      return presenter;
    }
  }

  interface Component {
    void inject(AdvertSettingsFragment fragment);
  }
}
