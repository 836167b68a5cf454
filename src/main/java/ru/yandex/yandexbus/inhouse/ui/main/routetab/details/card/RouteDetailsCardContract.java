/*
 * Defines the contract between the route-details card screen and its presenter: the View exposes
 * show and hide commands for the route list, alarm panel, loading, details panel and error state,
 * plus Rx streams of user input that a presenter can subscribe to. Presenter adds nothing of its
 * own beyond BasePresenter bound to this View.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card;

import java.util.List;

import ru.yandex.maps.uikit.slidingpanel.Anchor;
import ru.yandex.yandexbus.inhouse.common.cards.BaseCardView;
import ru.yandex.yandexbus.inhouse.model.VehicleType;
import ru.yandex.yandexbus.inhouse.mvp.BasePresenter;
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.ExtendedRouteModel;
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.RouteRate;
import ru.yandex.yandexbus.inhouse.utils.settings.AlarmSettings;
import ru.yandex.yandexbus.inhouse.view.mapcontrols.camera.CameraControlsContract;

import rx.Completable;
import rx.Observable;

public interface RouteDetailsCardContract {

    interface View extends BaseCardView {

        void showRouteList();

        void hideRouteList();

        void showAlarmPanel();

        void hideAlarmPanel();

        void showLoading();

        void hideLoading();

        /**
         * Observable<Void> streams here can carry only null items; each emission marks only that
         * the event happened.
         */
        Observable<Void> getBackClicks();

        void setVehicleTypes(List<? extends VehicleType> vehicleTypes);

        void showRoutes(List<ExtendedRouteModel> routes, int position);

        void showRoutesAtAnchor(List<ExtendedRouteModel> routes, int anchorPosition, Anchor anchor);

        void showRouteDetails(ExtendedRouteModel route);

        void showAlarmStatus(boolean isUsed, String stopTitle);

        /**
         * The Completable lets the caller wait for the settings request to finish or fail instead
         * of receiving a value.
         */
        Completable requestAlarmSettings(List<? extends AlarmSettings.RequiredSetting> requiredSettings);

        void setAlarmEnabled(boolean enabled);

        CameraControlsContract.View getCameraControls();

        Anchor getCollapsedAnchor();

        Anchor getExpandedAnchor();

        void collapseCard();

        Observable<Integer> getRoutePositionChanges();

        Observable<Void> getFavoriteClicks();

        Observable<Void> getAlarmClicks();

        Observable<RouteRate> getRateSelections();

        Observable<Void> getMapClicks();

        Observable<ExtendedRouteModel.ExtendedSection> getSectionClicks();

        Observable<ExtendedRouteModel.ExtendedSection> getSectionSwipes();

        Observable<Boolean> getAlarmToggles();

        void showDetailsPanel();

        void hideDetailsPanel();

        void showErrorState();
    }

    interface Presenter extends BasePresenter<View> {

    }
}
