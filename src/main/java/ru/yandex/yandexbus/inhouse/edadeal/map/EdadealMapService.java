/*
 * Pairs a presenter with a new EdadealMapView built from the activity and the Edadeal layer;
 * attach and detach pass that same view object, so calling detach after attach unbinds exactly the
 * view that was bound.
 */
package ru.yandex.yandexbus.inhouse.edadeal.map;

import android.support.v4.app.FragmentActivity;

import ru.yandex.yandexbus.inhouse.edadeal.layer.EdadealLayer;

public class EdadealMapService {
    public static final String TAG = EdadealMapService.class.getSimpleName();
    private EdadealMapContract.Presenter presenter;
    private EdadealMapContract.View view;

    public EdadealMapService(FragmentActivity activity, EdadealMapContract.Presenter presenter, EdadealLayer edadealLayer) {
        this.presenter = presenter;
        this.view = new EdadealMapView(activity, edadealLayer);
    }

    public void attach() {
        presenter.attachView(view);
    }

    public void detach() {
        presenter.detachView(view);
    }
}
