package ru.yandex.yandexbus.inhouse.timezone;

import rx.android.schedulers.AndroidSchedulers;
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
        // Checked on the main thread once its creator has subscribed to the changes.
        AndroidSchedulers.mainThread().createWorker().schedule(this::detect);
    }

    private void detect() {
        Boolean incorrect = detector.isTimeZoneIncorrect();
        if (incorrect != null) {
            incorrectTimeZoneChanges.onNext(incorrect);
        }
    }

}
