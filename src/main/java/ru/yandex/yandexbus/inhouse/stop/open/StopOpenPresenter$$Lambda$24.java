/*
 * Adapts the static StopOpenPresenter.filterAnchor to an RxJava Func1, so it can be handed to
 * operators that receive Anchor values.
 */
package ru.yandex.yandexbus.inhouse.stop.open;


import ru.yandex.maps.uikit.slidingpanel.Anchor;

import rx.functions.Func1;

final class StopOpenPresenter$$Lambda$24 implements Func1 {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    private static final StopOpenPresenter$$Lambda$24 instance = new StopOpenPresenter$$Lambda$24();

    private StopOpenPresenter$$Lambda$24() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        // A value that is not an Anchor fails here with ClassCastException.
        return StopOpenPresenter.filterAnchor((Anchor) obj);
    }
}
