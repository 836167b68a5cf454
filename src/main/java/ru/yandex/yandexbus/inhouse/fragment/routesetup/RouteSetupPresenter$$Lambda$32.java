/*
 * Func1 that maps each RouteAddress to whatever the captured presenter's subjectFor returns. It
 * keeps a reference to that presenter for as long as the function itself is held.
 */
package ru.yandex.yandexbus.inhouse.fragment.routeSetup;


import ru.yandex.yandexbus.inhouse.fragment.route.RouteAddress;

import rx.functions.Func1;

final class RouteSetupPresenter$$Lambda$32 implements Func1 {
    private final RouteSetupPresenter arg$1;

    private RouteSetupPresenter$$Lambda$32(RouteSetupPresenter routeSetupPresenter) {
        this.arg$1 = routeSetupPresenter;
    }

    public static Func1 lambdaFactory$(RouteSetupPresenter presenter) {
        return new RouteSetupPresenter$$Lambda$32(presenter);
    }

    @Override
    public Object call(Object obj) {
        return this.arg$1.subjectFor((RouteAddress) obj);
    }
}
