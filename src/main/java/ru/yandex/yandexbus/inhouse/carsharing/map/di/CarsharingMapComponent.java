/*
 * Declares the single entry point that injects dependencies into a CarsharingMapService.
 */
package ru.yandex.yandexbus.inhouse.carsharing.map.di;

import ru.yandex.yandexbus.inhouse.carsharing.map.CarsharingMapService;

public interface CarsharingMapComponent {

    void inject(CarsharingMapService service);
}
