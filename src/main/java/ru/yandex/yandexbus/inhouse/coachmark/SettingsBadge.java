/*
 * Computes the settings badge count from the current city and a persisted "carshare" visited flag.
 * observeBadgeCount follows the city stream and, for each city, either tracks the visited property
 * or emits a fixed zero. getCarshareVisited hands out that same property, so code that marks the
 * section visited also updates the count.
 */
package ru.yandex.yandexbus.inhouse.coachmark;

import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.common.util.BehaviorSubjectProperty;
import ru.yandex.yandexbus.inhouse.common.util.Property;
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;
import ru.yandex.yandexbus.inhouse.storage.Storage;

import rx.Observable;

public class SettingsBadge {

    private final Storage storage;
    private final SettingsService settingsService;

    /**
     * Reads and writes the "carshare" key in storage; each value given to shouldEmit is stored
     * before it returns true.
     */
    private BehaviorSubjectProperty<Boolean> carshareVisitedProperty = new BehaviorSubjectProperty<Boolean>() {
        @Override
        protected Boolean currentValue() {
            return storage.getBoolean("carshare");
        }

        @Override
        protected boolean shouldEmit(@NonNull Boolean carsharing) {
            storage.setBoolean("carshare", carsharing);
            return true;
        }
    };

    public SettingsBadge(Storage storage, SettingsService settingsService) {
        this.storage = storage;
        this.settingsService = settingsService;
    }

    public Property<Boolean> getCarshareVisited() {
        return carshareVisitedProperty;
    }

    /**
     * switchMap drops the previous city's inner stream when a new city arrives, so only the
     * current city's count is emitted. For example, a carsharing city that has not been visited
     * gives 1, and a later switch to a city without carsharing gives 0.
     */
    public Observable<Integer> observeBadgeCount() {
        return settingsService.regionSettings.getCurrentCity().switchMap(this::countForCity);
    }

    // One badge while the city has carsharing and its settings have not been visited yet
    Observable countForCity(CityLocationInfo city) {
        return city.getCarsharing().isEnabled() ? carshareVisitedProperty.observe().map(visited -> visited ? 0 : 1) : Observable.just(0);
    }
}
