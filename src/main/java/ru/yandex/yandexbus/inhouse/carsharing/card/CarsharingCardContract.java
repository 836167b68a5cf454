/*
 * Defines the two sides of the car-sharing card screen. The Navigator leaves the card or opens
 * URLs, routes, deeplinks and share text. The View shows car data and booking progress and exposes
 * user actions as rx Observables.
 */
package ru.yandex.yandexbus.inhouse.carsharing.card;

import ru.yandex.yandexbus.inhouse.carsharing.model.CarData;
import ru.yandex.yandexbus.inhouse.common.Deeplink;
import ru.yandex.yandexbus.inhouse.common.cards.BaseCardView;
import ru.yandex.yandexbus.inhouse.model.route.RoutePoint;

import rx.Observable;

public interface CarsharingCardContract {

    interface Navigator {

        void navigateBack();

        void openUrl(String url);

        void openRoute(RoutePoint from, RoutePoint to);

        void openDeeplink(Deeplink deeplink);

        void openShareDialog(String text);

        boolean canNavigateBack();
    }

    interface View extends BaseCardView {

        void bindCar(CarData carData);

        void hideProgress();

        void showErrorMessage();

        void showBookingState(CarData carData);

        void showCar(CarData carData);

        void showCarModel(String carModel, String licensePlateNumber);

        /**
         * Close and book clicks carry no data, so they are Observables of Void.
         */
        Observable<Void> observeCloseClicks();

        Observable<Void> observeBookClicks();

        Observable<Deeplink> observeDeeplink();

        Observable<String> observeOpenUrlClicks();

        Observable<String> observeTextInput();
    }
}
