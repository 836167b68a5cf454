/*
 * Contract for the map context menu card. It defines a presenter tied to the view through
 * BasePresenter, and a navigator for closing, opening the map or going back. The navigator can
 * also build a route between two points, ask for confirmation, ask for authorization and log out
 * as asynchronous Single or Completable results. The card view offers item enabling and five click
 * streams.
 */
package ru.yandex.yandexbus.inhouse.mapcontextmenu.card;

import ru.yandex.yandexbus.inhouse.common.cards.BaseCardView;
import ru.yandex.yandexbus.inhouse.model.route.RoutePoint;
import ru.yandex.yandexbus.inhouse.mvp.BasePresenter;
import ru.yandex.yandexbus.inhouse.navigation.response.ConfirmationResponse;
import ru.yandex.yandexbus.inhouse.service.auth.User;

import rx.Completable;
import rx.Observable;
import rx.Single;

public interface MapContextMenuContract {

    interface Presenter extends BasePresenter<View> {

    }

    interface Navigator {
        void close();

        void navigateToRoute(RoutePoint from, RoutePoint to, boolean transit);

        void openMap();

        void goBack();

        /**
         * Confirmation and authorization results arrive later as Single values, so callers must
         * subscribe to obtain them.
         */
        Single<ConfirmationResponse> requestConfirmation();

        Single<User.Authorized> requestAuthorization();

        Completable logout();
    }

    interface View extends BaseCardView {

        /**
         * Enables or disables menu items as a group from the presenter's side.
         */
        void setItemsEnabled(boolean enabled);

        Observable<Void> observeOutsideClicks();

        Observable<Void> observeFirstItemClicks();

        Observable<Void> observeSecondItemClicks();

        Observable<Void> observeThirdItemClicks();

        Observable<Void> observeFourthItemClicks();
    }
}
