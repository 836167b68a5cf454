/*
 * Handles the advert settings navigation by passing the back action to the shared RootNavigator.
 */
package ru.yandex.yandexbus.inhouse.account.settings.advert;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;

public class AdvertSettingsNavigator implements AdvertSettingsContract.Navigator {
  private final RootNavigator rootNavigator;

  public AdvertSettingsNavigator(RootNavigator rootNavigator) {
    this.rootNavigator = rootNavigator;
  }

  @Override
  public final void goBack() {
    rootNavigator.goBack();
  }
}
