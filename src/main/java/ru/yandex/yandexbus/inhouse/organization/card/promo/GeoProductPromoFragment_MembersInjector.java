/*
 * Assigns the RootNavigator to a GeoProductPromoFragment by writing it directly into the
 * fragment's field.
 */
package ru.yandex.yandexbus.inhouse.organization.card.promo;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;

public final class GeoProductPromoFragment_MembersInjector {
  public static void injectRootNavigator(GeoProductPromoFragment instance,
      RootNavigator rootNavigator) {
    instance.rootNavigator = rootNavigator;
  }
}
