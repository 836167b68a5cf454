/*
 * Declares one method, inject, taking the VehicleFiltersFragment that is to receive its
 * dependencies.
 */
package ru.yandex.yandexbus.inhouse.fragment.settingsvehiclefilters.di;

import ru.yandex.yandexbus.inhouse.fragment.settingsvehiclefilters.VehicleFiltersFragment;

public interface VehicleFiltersComponent {
    void inject(VehicleFiltersFragment fragment);
}
