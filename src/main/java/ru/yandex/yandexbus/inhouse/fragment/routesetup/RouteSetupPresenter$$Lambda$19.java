/*
 * Lets a stream of SearchAddressHistoryModel items drive onHistoryItemSelected on a captured
 * presenter. Each item is cast in call, so the stream must carry only that type or a
 * ClassCastException is thrown.
 */
package ru.yandex.yandexbus.inhouse.fragment.routeSetup;


import ru.yandex.yandexbus.inhouse.model.SearchAddressHistoryModel;

import rx.functions.Action1;

final class RouteSetupPresenter$$Lambda$19 implements Action1 {
    private final RouteSetupPresenter arg$1;

    private RouteSetupPresenter$$Lambda$19(RouteSetupPresenter routeSetupPresenter) {
        this.arg$1 = routeSetupPresenter;
    }

    public static Action1 lambdaFactory$(RouteSetupPresenter presenter) {
        return new RouteSetupPresenter$$Lambda$19(presenter);
    }

    @Override
    public void call(Object obj) {
        this.arg$1.onHistoryItemSelected((SearchAddressHistoryModel) obj);
    }
}
