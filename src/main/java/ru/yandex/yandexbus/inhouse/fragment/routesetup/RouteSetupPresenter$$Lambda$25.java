/*
 * Func2 that combines a SearchAddressHistory and a Point into whatever the captured presenter's
 * toAddressHistoryItem returns. Argument order matters: the first value is cast to
 * SearchAddressHistory and the second to Point, so swapped inputs throw ClassCastException.
 */
package ru.yandex.yandexbus.inhouse.fragment.routeSetup;

import com.yandex.mapkit.geometry.Point;


import ru.yandex.yandexbus.inhouse.model.db.SearchAddressHistory;

import rx.functions.Func2;

final class RouteSetupPresenter$$Lambda$25 implements Func2 {
    private final RouteSetupPresenter arg$1;

    private RouteSetupPresenter$$Lambda$25(RouteSetupPresenter routeSetupPresenter) {
        this.arg$1 = routeSetupPresenter;
    }

    public static Func2 lambdaFactory$(RouteSetupPresenter presenter) {
        return new RouteSetupPresenter$$Lambda$25(presenter);
    }

    @Override
    public Object call(Object obj, Object obj2) {
        return this.arg$1.toAddressHistoryItem((SearchAddressHistory) obj, (Point) obj2);
    }
}
