/*
 * Fills the frame's package-visible presenter field, which is how injection sets it.
 */
package ru.yandex.yandexbus.inhouse.navbar;

public final class NavigationBarFrame_MembersInjector {
  public static void injectPresenter(NavigationBarFrame instance, NavigationBarContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
