/*
 * Function that unwraps a GeoObjectCollection.Item into its GeoObject through getObj, via
 * RouteSetupPresenter$1.lambda$onSearchResponse$1; in onSearchResponse it runs only after the
 * non-null filter.
 */
package ru.yandex.yandexbus.inhouse.fragment.routeSetup;

import com.annimon.stream.function.Function;
import com.yandex.mapkit.GeoObjectCollection;


final /* synthetic */ class RouteSetupPresenter$1$$Lambda$2 implements Function {
    private static final RouteSetupPresenter$1$$Lambda$2 instance = new RouteSetupPresenter$1$$Lambda$2();

    private RouteSetupPresenter$1$$Lambda$2() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) {
        return RouteSetupPresenter$1.lambda$onSearchResponse$1((GeoObjectCollection.Item) obj);
    }
}
