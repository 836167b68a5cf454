/*
 * Defines the favorites screen's MVP contract. View exposes user actions as Rx Observables and
 * accepts render calls (showStops, showLoading, showRenameDialog). Presenter is tied to a View
 * through BasePresenter. Navigator carries out screen changes and hands back authorization as a
 * Single.
 */
package ru.yandex.yandexbus.inhouse.favorites;

import java.util.List;

import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.transport.Transport;
import ru.yandex.yandexbus.inhouse.common.dialog.TextInputDialog;
import ru.yandex.yandexbus.inhouse.favorites.adapter.StopItem;
import ru.yandex.yandexbus.inhouse.favorites.adapter.TransportListItem;
import ru.yandex.yandexbus.inhouse.model.Hotspot;
import ru.yandex.yandexbus.inhouse.model.Vehicle;
import ru.yandex.yandexbus.inhouse.mvp.BasePresenter;
import ru.yandex.yandexbus.inhouse.service.auth.User;
import ru.yandex.yandexbus.inhouse.stop.card.items.TransportItem;

import rx.Observable;
import rx.Single;

public interface FavoritesContract {

    interface Presenter extends BasePresenter<View> {
    }

    interface View {

        Observable<Void> navigationClicks();

        Observable<StopItem> stopClicks();

        Observable<StopItem> stopLongClicks();

        /**
         * In FavoritesView this stream emits only the stops whose deletion the user confirmed in a
         * dialog.
         */
        Observable<StopItem> stopDeleteRequests();

        Observable<TransportItem> transportItemClicks();

        Observable<Void> loginRequests();

        Observable<Transport> transportClicks();

        Observable<Void> emptyListActions();

        Observable<Void> loginClicks();

        Observable<Void> closeLoginReminderClicks();

        void showStops(List<StopItem> stopItems, TransportListItem transportList, boolean showLoginReminder);

        void showLoading();

        /**
         * FavoritesView prefills the dialog with the stop title, falls back to the hotspot name,
         * and returns a Single holding the dialog's result.
         */
        Single<TextInputDialog.Result> showRenameDialog(StopItem item);
    }

    interface Navigator {

        void close();

        void openMap();

        void openAddStop();

        Single<User.Authorized> requireAuthorization();

        void openTransport(Transport transport);

        void openHotspot(Hotspot hotspot);

        void openVehicle(Vehicle vehicle);
    }
}
