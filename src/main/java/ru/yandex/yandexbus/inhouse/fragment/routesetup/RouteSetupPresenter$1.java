/*
 * Bridges a MapKit search session callback into an RxJava Emitter. A response yields at most one
 * GeoObject, the first non-null child of the result collection, sent through onNext; a search
 * error becomes onError with a RuntimeException.
 */
package ru.yandex.yandexbus.inhouse.fragment.routeSetup;

import com.annimon.stream.Stream;
import com.yandex.mapkit.GeoObject;
import com.yandex.mapkit.GeoObjectCollection;
import com.yandex.mapkit.search.Response;
import com.yandex.mapkit.search.Session;

import rx.Emitter;

class RouteSetupPresenter$1 implements Session.SearchListener {
    final /* synthetic */ RouteSetupPresenter this$0;
    final /* synthetic */ Emitter val$emitter;

    RouteSetupPresenter$1(RouteSetupPresenter routeSetupPresenter, Emitter emitter) {
        this.this$0 = routeSetupPresenter;
        this.val$emitter = emitter;
    }

    @Override // com.yandex.mapkit.search.Session.SearchListener
    public void onSearchResponse(Response response) {
        // Example: children [null, A, B] emit only A's GeoObject; an empty or all-null list emits
        // nothing.
        Stream map = Stream.of(response.getCollection().getChildren()).filter(RouteSetupPresenter$1$$Lambda$1.lambdaFactory$()).limit(1L).map(RouteSetupPresenter$1$$Lambda$2.lambdaFactory$());
        Emitter emitter = this.val$emitter;
        map.forEach(RouteSetupPresenter$1$$Lambda$3.lambdaFactory$(emitter));
    }

    static /* synthetic */ boolean lambda$onSearchResponse$0(GeoObjectCollection.Item item) {
        return item != null;
    }

    static /* synthetic */ GeoObject lambda$onSearchResponse$1(GeoObjectCollection.Item item) {
        return item.getObj();
    }

    static /* synthetic */ void lambda$onSearchResponse$2(Emitter emitter, GeoObject geoObject) {
        emitter.onNext(geoObject);
    }

    @Override // com.yandex.mapkit.search.Session.SearchListener
    public void onSearchError(com.yandex.runtime.Error error) {
        // Only error.toString() survives as the exception message, so subscribers see the error's
        // text, not the MapKit error object.
        this.val$emitter.onError(new RuntimeException(error.toString()));
    }
}
