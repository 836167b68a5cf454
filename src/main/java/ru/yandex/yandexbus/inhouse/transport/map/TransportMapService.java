/*
 * Ties the transport map presenter to the map lifecycle: the service builds one TransportMapView
 * over the given transport layer at construction, attaches it to the presenter when the map starts
 * and detaches it when the map stops.
 */
package ru.yandex.yandexbus.inhouse.transport.map;

import ru.yandex.yandexbus.inhouse.navbar.roots.map.OldMvpSchemeServiceAdapter;
import ru.yandex.yandexbus.inhouse.transport.layer.TransportLayer;

public class TransportMapService extends OldMvpSchemeServiceAdapter {

    public static final String TAG = "TransportMapService";

    public TransportMapContract.Presenter presenter;
    /**
     * Built once and reused, so every attach and its matching detach pass the same view instance.
     */
    private TransportMapContract.View view;

    public TransportMapService(TransportLayer transportLayer, TransportMapContract.Presenter presenter) {
        this.presenter = presenter;
        this.view = new TransportMapView(transportLayer);
    }

    @Override
    public final void onMapStart() {
        presenter.attachView(view);
    }

    @Override
    public final void onMapStop() {
        presenter.detachView(view);
    }
}
