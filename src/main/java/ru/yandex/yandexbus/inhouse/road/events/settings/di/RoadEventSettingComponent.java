/*
 * Declares the injection entry point that fills the road events settings fragment's dependencies.
 */
package ru.yandex.yandexbus.inhouse.road.events.settings.di;

import ru.yandex.yandexbus.inhouse.road.events.settings.RoadEventsSettingsFragment;

public interface RoadEventSettingComponent {

    void inject(RoadEventsSettingsFragment fragment);

}
