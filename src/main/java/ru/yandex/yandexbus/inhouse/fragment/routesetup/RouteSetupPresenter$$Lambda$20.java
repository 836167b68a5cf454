/*
 * Forwards each emitted RouteModel to the captured presenter's onBookmarkSelected, packaged as an
 * Action1 so a stream can subscribe it. lambdaFactory$ makes a new instance for each call.
 */
package ru.yandex.yandexbus.inhouse.fragment.routeSetup;


import ru.yandex.yandexbus.inhouse.model.route.RouteModel;

import rx.functions.Action1;

final class RouteSetupPresenter$$Lambda$20 implements Action1 {
    private final RouteSetupPresenter arg$1;

    private RouteSetupPresenter$$Lambda$20(RouteSetupPresenter routeSetupPresenter) {
        this.arg$1 = routeSetupPresenter;
    }

    public static Action1 lambdaFactory$(RouteSetupPresenter presenter) {
        return new RouteSetupPresenter$$Lambda$20(presenter);
    }

    @Override
    public void call(Object obj) {
        this.arg$1.onBookmarkSelected((RouteModel) obj);
    }
}
