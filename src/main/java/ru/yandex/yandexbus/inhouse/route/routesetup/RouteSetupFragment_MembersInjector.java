/*
 * Sets the arrival view appearance provider on a RouteSetupFragment by writing its field directly,
 * with no null check.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup;

import ru.yandex.yandexbus.inhouse.ui.main.arrival.ArrivalViewAppearanceProvider;

public final class RouteSetupFragment_MembersInjector {
  public static void injectViewAppearanceProvider(RouteSetupFragment instance, ArrivalViewAppearanceProvider viewAppearanceProvider) { 
    instance.appearanceProvider = viewAppearanceProvider;
  }
}
