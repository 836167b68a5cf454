/*
 * Defines the contract between the map point picker's logic and its screen. A Navigator either
 * leaves the screen or hands back the chosen point. A View shows the point and its address,
 * exposes confirm and back clicks as streams, and gives access to the camera controls.
 */
package ru.yandex.yandexbus.inhouse.route.pointpicker;

import com.yandex.mapkit.geometry.Point;

import ru.yandex.yandexbus.inhouse.model.GeoModel;
import ru.yandex.yandexbus.inhouse.model.LoadingDataEvent;
import ru.yandex.yandexbus.inhouse.view.mapcontrols.camera.CameraControlsContract;

import rx.Observable;

public interface SelectMapPointContract {

    /**
     * The two exits from the picker: leave without a result, or return the selected point as a geo
     * model.
     */
    interface Navigator {
        void goBack();

        void returnPoint(GeoModel point);
    }

    interface View {

        void showPoint(Point point);

        /**
         * Takes a loading event instead of a plain string, so the view can show loading, loaded
         * and failed address states.
         */
        void showAddress(LoadingDataEvent<String> data);

        Observable<Void> getConfirmClicks();

        Observable<Void> getBackClicks();

        CameraControlsContract.View getCameraControlsView();

        void hideProgress();

    }

}
