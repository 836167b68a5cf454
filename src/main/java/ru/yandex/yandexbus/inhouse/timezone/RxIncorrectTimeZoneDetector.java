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

    /**
     * Checks only while someone listens: a check records itself as made (and a wrong zone as
     * warned of), which a detector that nobody listens to (the older hotspot overlay's) would do
     * for no one.
     */
    private void detect() {
        if (!incorrectTimeZoneChanges.hasObservers()) {
            return;
        }
        Boolean incorrect = detector.isTimeZoneIncorrect();
        if (incorrect != null) {
            incorrectTimeZoneChanges.onNext(incorrect);
        }
    }

}
