/*
 * Declares the injection entry point that fills a RoadEventOpenFragment's dependencies.
 */
package ru.yandex.yandexbus.inhouse.road.events.open.di;

import ru.yandex.yandexbus.inhouse.road.events.open.RoadEventOpenFragment;

public interface RoadEventOpenComponent {
    void inject(RoadEventOpenFragment fragment);
}
