/*
 * Adapts a mapkit search Session to an rx Cancellable. cancel just calls cancel on the captured
 * session, so code holding only a Cancellable can stop that search session.
 */
package ru.yandex.yandexbus.inhouse.fragment.routeSetup;

import com.yandex.mapkit.search.Session;


import rx.functions.Cancellable;

final class RouteSetupPresenter$$Lambda$31 implements Cancellable {
    private final Session arg$1;

    private RouteSetupPresenter$$Lambda$31(Session session) {
        this.arg$1 = session;
    }

    public static Cancellable lambdaFactory$(Session session) {
        return new RouteSetupPresenter$$Lambda$31(session);
    }

    @Override
    public void cancel() {
        this.arg$1.cancel();
    }
}
