/*
 * Func1 bound to one BoundingBox fixed at create time; for every GeoModel item it returns
 * EdadealMapPresenter.access$5800 of that box and the model, so all items passing through one
 * instance are checked against the same box.
 */
package ru.yandex.yandexbus.inhouse.edadeal.map;

import com.yandex.mapkit.geometry.BoundingBox;

import ru.yandex.yandexbus.inhouse.model.GeoModel;

import rx.functions.Func1;

final class EdadealMapPresenterLambda35 implements Func1 {
    private final BoundingBox boundingBox;

    private EdadealMapPresenterLambda35(BoundingBox boundingBox) {
        this.boundingBox = boundingBox;
    }

    public static Func1 create(BoundingBox boundingBox) {
        return new EdadealMapPresenterLambda35(boundingBox);
    }

    @Override
    public Object call(Object obj) {
        return EdadealMapPresenter.access$5800(this.boundingBox, (GeoModel) obj);
    }
}
