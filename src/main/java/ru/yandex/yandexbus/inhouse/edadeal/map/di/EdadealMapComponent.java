/*
 * Declares the single entry point that injects dependencies into an EdadealMapService.
 */
package ru.yandex.yandexbus.inhouse.edadeal.map.di;

import ru.yandex.yandexbus.inhouse.edadeal.map.EdadealMapService;

public interface EdadealMapComponent {

    void inject(EdadealMapService service);
}
