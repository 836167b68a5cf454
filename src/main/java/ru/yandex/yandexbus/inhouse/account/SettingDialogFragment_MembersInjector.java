/*
 * Assigns requestDispatcher and settingsService on a SettingDialogFragment; direct assignment
 * works because both fields are package-private and this class shares their package.
 */
package ru.yandex.yandexbus.inhouse.account;

import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;
import ru.yandex.yandexbus.inhouse.service.system.RequestDispatcher;

public final class SettingDialogFragment_MembersInjector {
  public static void injectRequestDispatcher(SettingDialogFragment instance, RequestDispatcher requestDispatcher) {
    instance.requestDispatcher = requestDispatcher;
  }

  public static void injectSettingsService(SettingDialogFragment instance, SettingsService settingsService) {
    instance.settingsService = settingsService;
  }
}
