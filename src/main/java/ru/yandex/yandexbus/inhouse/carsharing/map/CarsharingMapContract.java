/*
 * Pairs a presenter that can turn camera following on and off with a map view. The view draws cars
 * at a zoom level, shows loading, clears the map and reports item clicks as an Observable.
 */
package ru.yandex.yandexbus.inhouse.carsharing.map;

import java.util.Collection;

import ru.yandex.yandexbus.inhouse.carsharing.layer.CarsharingLayer;
import ru.yandex.yandexbus.inhouse.carsharing.model.CarData;
import ru.yandex.yandexbus.inhouse.mvp.BasePresenter;

import rx.Observable;

public interface CarsharingMapContract {

    interface Presenter extends BasePresenter<View> {
        void setCameraFollowing(boolean following);
    }

    interface View {

        void showCars(float zoom, Collection<CarData> carDataSet);

        void setZoomLevel(float zoom);

        void setLoading(boolean isLoading);

        void clearMap();

        Observable<CarsharingLayer.ClickedItem> observeItemClicks();
    }
}
