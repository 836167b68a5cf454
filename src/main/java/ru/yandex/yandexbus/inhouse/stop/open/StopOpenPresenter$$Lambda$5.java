/*
 * Action1 that forwards each emitted Point to the c method of a captured CameraController.
 */
package ru.yandex.yandexbus.inhouse.stop.open;

import com.yandex.mapkit.geometry.Point;


import ru.yandex.yandexbus.inhouse.utils.map.CameraController;

import rx.functions.Action1;

final class StopOpenPresenter$$Lambda$5 implements Action1 {
    /**
     * Captured at creation, so every point goes to this same controller.
     */
    private final CameraController arg$1;

    private StopOpenPresenter$$Lambda$5(CameraController cameraController) {
        this.arg$1 = cameraController;
    }

    /**
     * A new instance is built per call, because each one holds its own controller.
     */
    public static Action1 lambdaFactory$(CameraController cameraController) {
        return new StopOpenPresenter$$Lambda$5(cameraController);
    }

    @Override
    public void call(Object obj) {
        // A value that is not a Point fails with ClassCastException.
        this.arg$1.c((Point) obj);
    }
}
