/*
 * Assigns the injected settings service straight to the activity's package-visible field, which is
 * why it shares the activity's package.
 */
package ru.yandex.yandexbus.inhouse.activity;

import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;

public final class PartnersActivity_MembersInjector {
    public static void injectSettingsService(PartnersActivity instance, SettingsService settingsService) {
        instance.settingsService = settingsService;
    }
}
