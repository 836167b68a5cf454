/*
 * Groups the interfaces of the favorite-transport screen. The view renders a transport list and
 * exposes item clicks, menu clicks and reload requests as Observables; the navigator opens a
 * transport card or goes back.
 */
package ru.yandex.yandexbus.inhouse.favorites.transport;

import java.util.List;

import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.transport.Transport;
import ru.yandex.yandexbus.inhouse.mvp.BasePresenter;

import rx.Observable;

public interface FavoriteTransportContract {

    interface Presenter extends BasePresenter<View> {

    }

    interface View {
        void showTransports(List<TransportInfo> transports);

        Observable<FavoriteTransportItem> getItemClicks();

        Observable<FavoriteTransportItem> getMenuClicks();

        /**
         * Void emissions carry no value; only the fact that a reload was requested matters.
         */
        Observable<Void> getReloadRequests();
    }

    interface Navigator {

        void openTransportCard(Transport transport);

        void goBack();
    }
}
