/*
 * Links a stop map presenter to a StopMapView made from the given stop and place layers; attach()
 * and detach() hand that one view to the presenter.
 */
package ru.yandex.yandexbus.inhouse.stop.map;

import ru.yandex.yandexbus.inhouse.place.PlaceLayer;
import ru.yandex.yandexbus.inhouse.stop.layer.StopLayers;

public class StopMapService {
    public static final String TAG = "StopMapService";
    private StopMapContract.Presenter presenter;
    private StopMapContract.View view;

    public StopMapService(StopMapContract.Presenter presenter, StopLayers stopLayers, PlaceLayer placeLayer) {
        this.presenter = presenter;
        // The view is created here and kept for the object's life, so detach() passes the same
        // instance attach() did.
        this.view = new StopMapView(stopLayers, placeLayer);
    }

    public final void attach() {
        this.presenter.attachView(this.view);
    }

    public final void detach() {
        this.presenter.detachView(this.view);
    }
}
