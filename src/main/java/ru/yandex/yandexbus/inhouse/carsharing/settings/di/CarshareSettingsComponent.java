/*
 * Declares the single entry point that injects dependencies into a CarshareSettingsFragment.
 */
package ru.yandex.yandexbus.inhouse.carsharing.settings.di;

import ru.yandex.yandexbus.inhouse.carsharing.settings.CarshareSettingsFragment;

public interface CarshareSettingsComponent {

    void inject(CarshareSettingsFragment fragment);
}
