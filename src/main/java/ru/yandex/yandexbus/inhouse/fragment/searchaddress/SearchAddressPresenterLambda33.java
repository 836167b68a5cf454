/*
 * Func1 that captures a Point and maps each GeoObject to the result of the static
 * access$7400(point, geoObject). No presenter instance is involved.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchaddress;

import com.yandex.mapkit.GeoObject;
import com.yandex.mapkit.geometry.Point;

import rx.functions.Func1;

final class SearchAddressPresenterLambda33 implements Func1 {
    /**
     * Fixed at creation, so every GeoObject mapped by one instance is paired with this same point.
     */
    private final Point point;

    private SearchAddressPresenterLambda33(Point point) {
        this.point = point;
    }

    public static Func1 create(Point point) {
        // A new instance is needed for each distinct point, unlike the stateless shared
        // singletons.
        return new SearchAddressPresenterLambda33(point);
    }

    @Override
    public Object call(Object obj) {
        return SearchAddressPresenter.access$7400(this.point, (GeoObject) obj);
    }
}
