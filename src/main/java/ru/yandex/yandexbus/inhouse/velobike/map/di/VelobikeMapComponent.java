/*
 * Declares the single injection entry point that supplies a VelobikeMapService's dependencies.
 */
package ru.yandex.yandexbus.inhouse.velobike.map.di;

import ru.yandex.yandexbus.inhouse.velobike.map.VelobikeMapService;

public interface VelobikeMapComponent {

    void inject(VelobikeMapService velobikeMapService);

}
