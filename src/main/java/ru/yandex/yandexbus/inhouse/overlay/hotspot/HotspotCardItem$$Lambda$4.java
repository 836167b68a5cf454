/*
 * Rx callback that hands each received Hotspot to the detect method of the
 * RxIncorrectTimeZoneDetector captured at construction; the card itself takes no part.
 */
package ru.yandex.yandexbus.inhouse.overlay.hotspot;


import ru.yandex.yandexbus.inhouse.model.Hotspot;
import ru.yandex.yandexbus.inhouse.timezone.RxIncorrectTimeZoneDetector;

import rx.functions.Action1;

final class HotspotCardItem$$Lambda$4 implements Action1 {
    private final RxIncorrectTimeZoneDetector detector;

    private HotspotCardItem$$Lambda$4(RxIncorrectTimeZoneDetector rxIncorrectTimeZoneDetector) {
        this.detector = rxIncorrectTimeZoneDetector;
    }

    public static Action1 lambdaFactory$(RxIncorrectTimeZoneDetector rxIncorrectTimeZoneDetector) {
        return new HotspotCardItem$$Lambda$4(rxIncorrectTimeZoneDetector);
    }

    @Override
    public void call(Object obj) {
        // Whatever detect produces is discarded, since call returns void.
        this.detector.detect((Hotspot) obj);
    }
}
