/*
 * Contract for the view side of the map layers screen. A presenter pushes stop and place
 * collections into it, each with its zoom range. It listens to the click streams the stop and
 * place layers expose, and can ask the view to clear both layers.
 */
package ru.yandex.yandexbus.inhouse.map.layers;

import java.util.Collection;

import ru.yandex.yandexbus.inhouse.datasync.places.Place;
import ru.yandex.yandexbus.inhouse.place.PlaceLayer;
import ru.yandex.yandexbus.inhouse.place.PlaceZoomRange;
import ru.yandex.yandexbus.inhouse.stop.StopModel;
import ru.yandex.yandexbus.inhouse.stop.layer.StopLayerObject;
import ru.yandex.yandexbus.inhouse.stop.layer.StopLayers;

import rx.Observable;

public interface MapLayersContract {

    interface View {

        void setStopZoomRange(StopLayerObject.ZoomRange range);

        Observable<StopLayers.ClickedItem> observeStopClicks();

        void setPlaceZoomRange(PlaceZoomRange range);

        Observable<PlaceLayer.ClickedItem> observePlaceClicks();

        /**
         * The zoom range travels with the stops here, alongside the separate setStopZoomRange call
         * above.
         */
        void setStops(StopLayerObject.ZoomRange range, Collection<StopModel> stops);

        void setPlaces(PlaceZoomRange zoomRange, Collection<Place> places);

        void clearLayers();
    }
}
