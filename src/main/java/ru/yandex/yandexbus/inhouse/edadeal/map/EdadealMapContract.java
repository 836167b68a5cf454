/*
 * Declares a map view that reports tapped markers as GeoModel events and can show, select or clear
 * them, plus a presenter bound to it.
 */
package ru.yandex.yandexbus.inhouse.edadeal.map;

import android.support.annotation.NonNull;

import java.util.Collection;

import ru.yandex.yandexbus.inhouse.model.GeoModel;
import ru.yandex.yandexbus.inhouse.mvp.BasePresenter;

import rx.Observable;

public interface EdadealMapContract {

    interface View {

        Observable<GeoModel> markerClicks();

        void showMarkers(int selectPosition, @NonNull Collection<GeoModel> markers);

        void setSelectedPosition(int position);

        void clearMarkers();

    }

    /**
     * Adds no methods, so the presenter contract is only BasePresenter bound to View.
     */
    interface Presenter extends BasePresenter<View> {

    }
}
