/*
 * Predicate that keeps only non-null GeoObjectCollection.Item values by delegating to
 * RouteSetupPresenter$1.lambda$onSearchResponse$0; it is stateless, so one shared instance is
 * reused.
 */
package ru.yandex.yandexbus.inhouse.fragment.routeSetup;

import com.annimon.stream.function.Predicate;
import com.yandex.mapkit.GeoObjectCollection;


final /* synthetic */ class RouteSetupPresenter$1$$Lambda$1 implements Predicate {
    private static final RouteSetupPresenter$1$$Lambda$1 instance = new RouteSetupPresenter$1$$Lambda$1();

    private RouteSetupPresenter$1$$Lambda$1() {
    }

    public static Predicate lambdaFactory$() {
        return instance;
    }

    @Override
    public boolean test(Object obj) {
        return RouteSetupPresenter$1.lambda$onSearchResponse$0((GeoObjectCollection.Item) obj);
    }
}
