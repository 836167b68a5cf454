/*
 * Defines the link between the route variants map view and its presenter. The view offers
 * observers that receive route models and forecast events, and emits stop selections and reload
 * requests as observables. ForecastEvent pairs a stop id with the vehicles expected there.
 */
package ru.yandex.yandexbus.inhouse.fragment.route;

import java.util.Collections;
import java.util.List;

import ru.yandex.yandexbus.inhouse.fragment.basemap.BaseMapContract;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.model.Vehicle;

import rx.Observable;
import rx.Observer;

public interface RouteVariantsMapContract {
    interface View extends BaseMapContract.View {

        Observer<RouteModel> routeObserver();

        Observer<ForecastEvent> forecastObserver();


        Observable<String> stopSelections();

        Observable<Void> reloadRequests();
    }

    interface Presenter extends BaseMapContract.Presenter<RouteVariantsMapContract.View> {

    }

    class ForecastEvent {
        public final List<Vehicle> vehicles;
        public final String stopId;

        public ForecastEvent(List<Vehicle> vehicles, String stopID) {
            // The list is wrapped read-only, but the wrapper is a view, so later changes to the
            // caller's list still show through.
            this.vehicles = Collections.unmodifiableList(vehicles);
            this.stopId = stopID;
        }
    }
}
