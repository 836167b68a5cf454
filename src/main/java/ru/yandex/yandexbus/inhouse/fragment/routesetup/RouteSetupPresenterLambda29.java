/*
 * Func1 that keeps the Point passed to create(). For each GeoObject it receives, it returns the
 * result of RouteSetupPresenter.access$9500 applied to that point and object. The point stays
 * fixed for the instance.
 */
package ru.yandex.yandexbus.inhouse.fragment.routesetup;

import com.yandex.mapkit.GeoObject;
import com.yandex.mapkit.geometry.Point;

import rx.functions.Func1;

final class RouteSetupPresenterLambda29 implements Func1 {
    private final Point point;

    private RouteSetupPresenterLambda29(Point point) {
        this.point = point;
    }

    public static Func1 create(Point point) {
        return new RouteSetupPresenterLambda29(point);
    }

    @Override
    public Object call(Object obj) {
        return RouteSetupPresenter.access$9500(this.point, (GeoObject) obj);
    }
}
