/*
 * Holds the activity and GeoModel passed at construction and hands them out through getters. It
 * also exposes the presenter implementation under its contract interface. The factory classes call
 * these methods to serve each injection request.
 */
package ru.yandex.yandexbus.inhouse.road.events.open.di;

import android.support.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import ru.yandex.yandexbus.inhouse.model.GeoModel;
import ru.yandex.yandexbus.inhouse.road.events.open.RoadEventOpenContract;
import ru.yandex.yandexbus.inhouse.road.events.open.RoadEventOpenPresenter;

public class RoadEventOpenModule {

    @NonNull
    private final FragmentActivity activity;
    @NonNull
    private final GeoModel geoModel;

    public RoadEventOpenModule(@NonNull FragmentActivity activity, @NonNull GeoModel geoModel) {
        this.activity = activity;
        this.geoModel = geoModel;
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    public GeoModel getGeoModel() {
        return geoModel;
    }

    /**
     * Returns the given implementation unchanged, so requests for the contract Presenter are met
     * by the RoadEventOpenPresenter built by the injector.
     */
    public RoadEventOpenContract.Presenter providePresenter(@NonNull RoadEventOpenPresenter p) {
        return p;
    }
}
