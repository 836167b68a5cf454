/*
 * Award event holding a city id, marked @IntegerRes on the field, constructor and getter as an
 * integer resource id.
 */
package ru.yandex.yandexbus.inhouse.service.award.events;

import android.support.annotation.IntegerRes;

import ru.yandex.yandexbus.inhouse.service.award.AwardEvent;

public class LocationAwardEvent extends AwardEvent {

    @IntegerRes
    private final int cityId;

    public LocationAwardEvent(@IntegerRes final int cityId) {
        this.cityId = cityId;
    }

    @IntegerRes
    public int getCityId() {
        return cityId;
    }
}
