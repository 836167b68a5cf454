/*
 * Creates a new RoadEventsRepository from the given Context on each call and keeps no state
 * between calls.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import android.content.Context;

import ru.yandex.yandexbus.inhouse.road.events.settings.RoadEventsRepository;

public class RepositoryModule {

    public RoadEventsRepository createRoadEventsRepository(final Context context) {
        return new RoadEventsRepository(context);
    }

}
