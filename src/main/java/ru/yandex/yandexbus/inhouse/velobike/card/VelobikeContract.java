/*
 * Declares the three roles of the station card. The view is what the presenter drives with show
 * calls and reads click streams from. The presenter is bound to that view. The navigator carries
 * out actions that leave the card: dialling, opening a route, an app or a website, and closing or
 * collapsing. VelobikeCardView implements the view, and VelobikePresenter implements the
 * presenter.
 */
package ru.yandex.yandexbus.inhouse.velobike.card;

import com.yandex.mapkit.search.Phone;

import ru.yandex.yandexbus.inhouse.common.cards.BaseCardView;
import ru.yandex.yandexbus.inhouse.model.GeoModel;
import ru.yandex.yandexbus.inhouse.model.route.RoutePoint;
import ru.yandex.yandexbus.inhouse.mvp.BasePresenter;
import ru.yandex.yandexbus.inhouse.search.OrganizationLink;
import ru.yandex.yandexbus.inhouse.velobike.VelobikeApps;
import ru.yandex.yandexbus.inhouse.velobike.model.ExtendedVelobikeStation;

import rx.Observable;

public interface VelobikeContract {
    interface View extends BaseCardView {
        void showStation(ExtendedVelobikeStation point);

        void showLoading(ExtendedVelobikeStation point);

        void showError(ExtendedVelobikeStation geoModel);

        void showClosed(ExtendedVelobikeStation model);

        /**
         * The distance is negative when the user's location is unknown. The implementation adds a
         * route row only for values from 0 to 100000.
         */
        void showStationDistance(ExtendedVelobikeStation velobikeStation, double distance);

        void clearPlacemarks();

        Observable<OrganizationLink> organizationClicks();

        Observable<Phone> phoneClicks();

        Observable<Void> routeClicks();

        Observable<GeoModel> summaryClicks();

        void scrollToAnchor();
    }

    interface Presenter extends BasePresenter<View> {
    }

    interface Navigator {
        void dialPhone(String phoneNumber);

        void close();

        void openRoute(RoutePoint from, RoutePoint to);

        void openApp(VelobikeApps app);

        /**
         * The presenter reads this once, on attach, and passes it to setBackNavigation.
         */
        boolean hasRouteApp();

        void openWebsite(String url);

        void collapse();
    }
}
