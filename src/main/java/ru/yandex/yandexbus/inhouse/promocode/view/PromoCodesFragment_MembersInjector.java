/*
 * Assigns the given RootNavigator directly to the fragment's rootNavigator field, which must
 * happen before that field is used.
 */
package ru.yandex.yandexbus.inhouse.promocode.view;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;

public final class PromoCodesFragment_MembersInjector {
  public static void injectNavigator(PromoCodesFragment instance, RootNavigator navigator) {
    instance.rootNavigator = navigator;
  }
}
