/*
 * Adapts the map screen's MapService lifecycle callbacks onto MapLayersPresenter. The service owns
 * its own MapLayersView, built from the injected stop and place layers. State restore, attach,
 * start, pause, save, detach and destroy are each forwarded to the presenter in the order the map
 * screen invokes them.
 */
package ru.yandex.yandexbus.inhouse.map.layers;

import android.os.Bundle;

import ru.yandex.yandexbus.inhouse.navbar.roots.map.MapService;
import ru.yandex.yandexbus.inhouse.place.PlaceLayer;
import ru.yandex.yandexbus.inhouse.stop.layer.StopLayers;

public class MapLayersService implements MapService {

    private final MapLayersPresenter presenter;

    private final MapLayersContract.View view;

    /**
     * The view is built here from the layers rather than injected, so each service has its own
     * view instance for the presenter.
     */
    MapLayersService(MapLayersPresenter presenter, StopLayers stopLayers, PlaceLayer placeLayer) {
        this.presenter = presenter;
        view = new MapLayersView(stopLayers, placeLayer);
    }

    @Override
    public void onCreateWithState(Bundle savedInstanceState) {
        presenter.restoreState(savedInstanceState);
    }

    @Override
    public void onCreate() {
        presenter.markRestored();
    }

    @Override
    public void onStart() {
        // The view is attached on start and released in onStop, so the presenter holds it only
        // between those two callbacks.
        presenter.setView(view);
    }

    @Override
    public void onResume() {
        // The presenter's onStart runs on resume, after setView, so it can rely on an attached
        // view.
        presenter.onStart();
    }

    @Override
    public void onPause() {
        // Pausing drops only the stop subscriptions; the view stays attached until onStop.
        presenter.clearStopSubscriptions();
    }

    @Override
    public void onSaveState(Bundle outState) {
        // Saving state hands the outgoing bundle to the presenter.
        presenter.saveState(outState);
    }

    @Override
    public void onStop() {
        presenter.detachView();
    }

    @Override
    public void onDestroy() {
        presenter.destroy();
    }
}
