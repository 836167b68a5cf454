/*
 * Declares the map side of transports: the view draws a collection of transports, takes a zoom
 * level and emits selected transports as an Rx stream, and the presenter can be shown or hidden.
 */
package ru.yandex.yandexbus.inhouse.transport.map;

import java.util.Collection;

import ru.yandex.yandexbus.inhouse.mvp.BasePresenter;
import ru.yandex.yandexbus.inhouse.transport.TransportModel;

import rx.Observable;

public interface TransportMapContract {

    interface View {
        void showTransports(Collection<ExtendedTransport> transports);

        void setZoomLevel(float zoom);

        Observable<TransportModel> getTransportSelections();
    }

    interface Presenter extends BasePresenter<View> {
        void setVisible(boolean visible);
    }


}
