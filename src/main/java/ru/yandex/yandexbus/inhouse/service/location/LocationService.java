/*
 * Contract for a location source: start and stop it, read the latest location directly, or observe
 * locations as streams.
 */
package ru.yandex.yandexbus.inhouse.service.location;

import rx.Observable;

public interface LocationService {
    Companion companion = Companion.instance;

    Observable<UserLocation> observeLocations();

    Observable<UserLocation> observeAvailableLocations();

    UserLocation getLocation();

    void start();

    void stop();

    public static final class Companion {
        static final Companion instance = new Companion();

        private Companion() {
        }
    }
}
