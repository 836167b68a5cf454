/*
 * Supplies the velobike card's dependencies. It holds the activity and GeoModel given at
 * construction and hands them back unchanged. It also exposes the concrete VelobikePresenter and
 * VelobikeNavigator under their contract interfaces and builds a VelobikeService. The generated
 * factories call these package-private methods on each get.
 */
package ru.yandex.yandexbus.inhouse.velobike.card.di;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import ru.yandex.yandexbus.inhouse.model.GeoModel;
import ru.yandex.yandexbus.inhouse.velobike.backend.VelobikeService;
import ru.yandex.yandexbus.inhouse.velobike.card.VelobikeContract;
import ru.yandex.yandexbus.inhouse.velobike.card.VelobikeNavigator;
import ru.yandex.yandexbus.inhouse.velobike.card.VelobikePresenter;

public class VelobikeCardModule {

    @NonNull
    private final FragmentActivity activity;

    @NonNull
    private final GeoModel geoModel;

    public VelobikeCardModule(@NonNull FragmentActivity activity, @NonNull GeoModel geoModel) {
        this.activity = activity;
        this.geoModel = geoModel;
    }

    /* package */ @NonNull FragmentActivity getActivity() {
        return activity;
    }

    /* package */ @NonNull GeoModel getGeoModel() {
        return geoModel;
    }

    @NonNull
    /* package */ VelobikeContract.Presenter providePresenter(VelobikePresenter presenter) {
        // Returns the injected presenter as it is, so that requests for the contract type receive
        // the concrete class.
        return presenter;
    }

    @NonNull
    /* package */ VelobikeContract.Navigator provideNavigator(VelobikeNavigator navigator) {
        return navigator;
    }

    @NonNull
    /* package */ VelobikeService provideVelobikeService() {
        // Each call builds a new VelobikeService.
        return new VelobikeService();
    }
}
