/*
 * Award event carrying an int type fixed at construction, readable within the package.
 */
package ru.yandex.yandexbus.inhouse.service.award;

public final class LocationAwardEvent extends AwardEvent {
    final int type;

    public LocationAwardEvent(int type) {
        super((byte)0);

        this.type = type;
    }
}
