/*
 * Award event holding a distance given in int meters and widened to long when stored.
 */
package ru.yandex.yandexbus.inhouse.service.award.events;

import ru.yandex.yandexbus.inhouse.service.award.AwardEvent;

public class DistanceAwardEvent extends AwardEvent {

    private final long distance;

    public DistanceAwardEvent(final int meters) {
        distance = meters;
    }

    public long getDistance() {
        return distance;
    }
}
