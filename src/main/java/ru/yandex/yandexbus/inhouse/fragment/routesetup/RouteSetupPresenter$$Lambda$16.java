/*
 * Wraps a presenter as an RxJava Action1 that forwards each emitted item, cast to Void, to
 * onBackClicked. The presenter is fixed at creation through lambdaFactory$.
 */
package ru.yandex.yandexbus.inhouse.fragment.routeSetup;


import rx.functions.Action1;

final class RouteSetupPresenter$$Lambda$16 implements Action1 {
    private final RouteSetupPresenter arg$1;

    private RouteSetupPresenter$$Lambda$16(RouteSetupPresenter routeSetupPresenter) {
        this.arg$1 = routeSetupPresenter;
    }

    public static Action1 lambdaFactory$(RouteSetupPresenter presenter) {
        return new RouteSetupPresenter$$Lambda$16(presenter);
    }

    @Override
    public void call(Object obj) {
        this.arg$1.onBackClicked((Void) obj);
    }
}
