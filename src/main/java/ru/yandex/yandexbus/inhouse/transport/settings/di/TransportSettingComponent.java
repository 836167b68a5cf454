/*
 * Declares a single injection method that fills a TransportSettingsFragment's dependencies.
 */
package ru.yandex.yandexbus.inhouse.transport.settings.di;

import ru.yandex.yandexbus.inhouse.transport.settings.TransportSettingsFragment;

public interface TransportSettingComponent {
    void inject(TransportSettingsFragment fragment);
}
