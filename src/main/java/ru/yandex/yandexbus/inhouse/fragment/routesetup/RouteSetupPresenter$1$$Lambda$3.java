/*
 * Consumer bound to one rx Emitter that forwards each GeoObject it accepts to emitter.onNext
 * through RouteSetupPresenter$1.lambda$onSearchResponse$2.
 */
package ru.yandex.yandexbus.inhouse.fragment.routeSetup;

import com.annimon.stream.function.Consumer;
import com.yandex.mapkit.GeoObject;


import rx.Emitter;

final /* synthetic */ class RouteSetupPresenter$1$$Lambda$3 implements Consumer {
    /**
     * Holds per-emitter state, so lambdaFactory$ creates a new instance for each emitter rather
     * than sharing one.
     */
    private final Emitter arg$1;

    private RouteSetupPresenter$1$$Lambda$3(Emitter emitter) {
        this.arg$1 = emitter;
    }

    public static Consumer lambdaFactory$(Emitter emitter) {
        return new RouteSetupPresenter$1$$Lambda$3(emitter);
    }

    @Override
    public void accept(Object obj) {
        RouteSetupPresenter$1.lambda$onSearchResponse$2(this.arg$1, (GeoObject) obj);
    }
}
