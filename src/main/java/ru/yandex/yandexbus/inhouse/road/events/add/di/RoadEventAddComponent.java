/*
 * Declares injection of dependencies into a given RoadEventAddFragment.
 */
package ru.yandex.yandexbus.inhouse.road.events.add.di;

import ru.yandex.yandexbus.inhouse.road.events.add.RoadEventAddFragment;

public interface RoadEventAddComponent {

    void inject(final RoadEventAddFragment roadEventAddFragment);

}
