/*
 * Holds the GeoModel and FragmentActivity for one Edadeal card and builds the card's presenter and
 * navigator from them. The getters pass the stored values to their factories. provideNavigator
 * wraps the activity in an EdadealCardNavigator, and providePresenter combines the geo model,
 * Edadeal service, navigator, location service and camera controller into a new
 * EdadealCardPresenter.
 */
package ru.yandex.yandexbus.inhouse.edadeal.card.di;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import ru.yandex.yandexbus.inhouse.edadeal.backend.EdadealService;
import ru.yandex.yandexbus.inhouse.edadeal.card.EdadealCardContract;
import ru.yandex.yandexbus.inhouse.edadeal.card.EdadealCardNavigator;
import ru.yandex.yandexbus.inhouse.edadeal.card.EdadealCardPresenter;
import ru.yandex.yandexbus.inhouse.model.GeoModel;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.utils.map.CameraController;

public class EdadealCardModule {
    @NonNull
    private final GeoModel geoModel;
    @NonNull
    private final FragmentActivity activity;

    public EdadealCardModule(@NonNull final GeoModel geoModel,
                             @NonNull final FragmentActivity activity) {
        this.geoModel = geoModel;
        this.activity = activity;
    }

    @NonNull
    FragmentActivity getActivity() {
        return activity;
    }

    @NonNull
    GeoModel getGeoModel() {
        return geoModel;
    }

    @NonNull
    EdadealCardContract.Presenter providePresenter(@NonNull final GeoModel geoModel,
                                                   @NonNull final EdadealService edadealService,
                                                   @NonNull final EdadealCardContract.Navigator navigator,
                                                   @NonNull final LocationService locationService,
                                                   @NonNull final CameraController cameraController) {
        return new EdadealCardPresenter(geoModel, edadealService, navigator, locationService, cameraController);
    }

    @NonNull
    EdadealCardContract.Navigator provideNavigator(@NonNull final FragmentActivity activity) {
        return new EdadealCardNavigator(activity);
    }
}
