/*
 * Award event with a package-private distance, zero until set.
 */
package ru.yandex.yandexbus.inhouse.service.award;

public final class DistanceAwardEvent extends AwardEvent {
    long distance;
    protected DistanceAwardEvent() {
        super((byte)0);

    }
}
