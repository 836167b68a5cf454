package ru.yandex.yandexbus.inhouse.timezone;

import rx.subjects.PublishSubject;

/**
 * Exposes incorrect-time-zone changes as an Rx stream.
 */
public class RxIncorrectTimeZoneDetector {

    private final IncorrectTimeZoneDetector detector;
    /**
     * A PublishSubject replays nothing, so a subscriber sees only the values emitted after it
     * subscribes.
     */
    public final PublishSubject<Boolean> incorrectTimeZoneChanges = PublishSubject.create();

    public RxIncorrectTimeZoneDetector(IncorrectTimeZoneDetector timeZoneDetector) {
        detector = timeZoneDetector;
    }


}
