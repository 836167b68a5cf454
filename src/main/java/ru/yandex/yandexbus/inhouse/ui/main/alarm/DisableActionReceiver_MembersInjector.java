/*
 * Writes the given AlarmNotificationsController into an existing DisableActionReceiver's
 * controller field.
 */
package ru.yandex.yandexbus.inhouse.ui.main.alarm;

public final class DisableActionReceiver_MembersInjector {
  public static void injectController(
      DisableActionReceiver instance, AlarmNotificationsController controller) {
    instance.controller = controller;
  }
}
