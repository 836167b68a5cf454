/*
 * RxJava Action0 holding one map placemark; each call passes that placemark to the static
 * SelectMapPointPresenter.access$5500.
 */
package ru.yandex.yandexbus.inhouse.route.mapPointPicker;

import ru.yandex.yandexbus.inhouse.map.MapObjectLayer;

import rx.functions.Action0;

final class SelectMapPointPresenterLambda9 implements Action0 {
    private final MapObjectLayer.Placemark placemark;

    private SelectMapPointPresenterLambda9(MapObjectLayer.Placemark placemark) {
        this.placemark = placemark;
    }

    public static Action0 create(MapObjectLayer.Placemark placemark) {
        return new SelectMapPointPresenterLambda9(placemark);
    }

    @Override
    public void call() {
        // No presenter instance is involved here, only the placemark captured by create.
        SelectMapPointPresenter.access$5500(placemark);
    }
}
