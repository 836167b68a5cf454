/*
 * Ties a car-sharing map presenter to the map lifecycle. It builds its own CarsharingMapView over
 * the given layer, attaches that view to the presenter in onMapStart and detaches it in onMapStop.
 */
package ru.yandex.yandexbus.inhouse.carsharing.map;

import ru.yandex.yandexbus.inhouse.carsharing.layer.CarsharingLayer;
import ru.yandex.yandexbus.inhouse.navbar.roots.map.OldMvpSchemeServiceAdapter;

public class CarsharingMapService extends OldMvpSchemeServiceAdapter {

    public final CarsharingMapContract.Presenter presenter;

    private final CarsharingMapContract.View view;

    CarsharingMapService(CarsharingLayer layer,
                         CarsharingMapContract.Presenter presenter) {
        this.presenter = presenter;
        this.view = new CarsharingMapView(layer);
    }

    @Override
    public void onMapStart() {
        this.presenter.attachView(view);
    }

    @Override
    public void onMapStop() {
        this.presenter.detachView(view);
    }
}
