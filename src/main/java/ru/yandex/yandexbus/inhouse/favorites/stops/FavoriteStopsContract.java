/*
 * Declares the MVP contract for the favorite stops screen. The View renders the stop list and
 * loading state and exposes each user action as an Observable for the presenter to subscribe to.
 * The Presenter is a BasePresenter bound to that View, and the Navigator opens stop and transport
 * cards and starts login.
 */
package ru.yandex.yandexbus.inhouse.favorites.stops;

import android.support.annotation.CheckResult;
import android.support.v4.util.Pair;

import java.util.List;

import ru.yandex.yandexbus.inhouse.favorites.stops.model.StopItem;
import ru.yandex.yandexbus.inhouse.model.Hotspot;
import ru.yandex.yandexbus.inhouse.model.Vehicle;
import ru.yandex.yandexbus.inhouse.mvp.BasePresenter;
import ru.yandex.yandexbus.inhouse.stop.card.items.TransportItem;

import rx.Completable;
import rx.Observable;

public interface FavoriteStopsContract {

    interface View {
        void showStops(List<StopItem> stops);

        void showLoading();

        void hideLoading();

        /**
         * The click streams below are the only route by which user input reaches the presenter;
         * the View itself performs no navigation or data changes.
         */
        Observable<StopItem> stopClicks();

        Observable<TransportItem> transportClicks();

        Observable<StopItem> removeClicks();

        Observable<Boolean> favoriteToggles();

        Observable<Pair<StopItem, String>> renameRequests();

        Observable<Void> retryClicks();
    }

    interface Presenter extends BasePresenter<View> {
    }

    interface Navigator {
        void openStopCard(Hotspot hotspot);

        void openTransportCard(Vehicle vehicle);

        @CheckResult
        Completable login();
    }
}
