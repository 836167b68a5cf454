/*
 * Declares how the stop map presenter and its view talk: the view exposes click streams for place
 * and stop layer items and accepts stops, places and zoom ranges to draw, and the presenter is
 * attached to and detached from such a view.
 */
package ru.yandex.yandexbus.inhouse.stop.map;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Collection;

import ru.yandex.yandexbus.inhouse.datasync.places.Place;
import ru.yandex.yandexbus.inhouse.mvp.BasePresenter;
import ru.yandex.yandexbus.inhouse.place.PlaceLayer;
import ru.yandex.yandexbus.inhouse.place.PlaceZoomRange;
import ru.yandex.yandexbus.inhouse.stop.StopModel;
import ru.yandex.yandexbus.inhouse.stop.layer.StopLayerObject;
import ru.yandex.yandexbus.inhouse.stop.layer.StopLayers;

import rx.Observable;

public interface StopMapContract {

    public interface Presenter extends BasePresenter<View> {
    }

    public interface View {
        /**
         * Stream of taps on place layer items.
         */
        Observable<PlaceLayer.ClickedItem> getPlaceClicks();

        Observable<StopLayers.ClickedItem> getStopClicks();

        /**
         * The zoom range may be null; the collection must not be, per the annotations.
         */
        void showStops(@Nullable StopLayerObject.ZoomRange zoomRange, @NonNull Collection<StopModel> collection);

        void showStopLayer(@Nullable StopLayerObject.ZoomRange zoomRange);

        void showPlaces(@Nullable PlaceZoomRange placeZoomRange, @NonNull Collection<Place> collection);

        void showPlaceLayer(@Nullable PlaceZoomRange placeZoomRange);

        /**
         * Removes what the show methods drew.
         */
        void clearMap();
    }
}
