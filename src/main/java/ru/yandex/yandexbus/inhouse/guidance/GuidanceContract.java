/*
 * Declares the contracts between the guidance screens, their presenters and navigation. View
 * offers back-click, OK-click and viewport streams, plus showing route info. MassTransitView adds
 * requests for required alarm settings, a checked toggle, and progress, empty and error states.
 * Navigator's showExitDialog returns an Observable of DialogResponse, a wrapper around an integer
 * response code.
 */
package ru.yandex.yandexbus.inhouse.guidance;

import java.util.List;

import ru.yandex.yandexbus.inhouse.model.CityLocationInfo;
import ru.yandex.yandexbus.inhouse.model.Hotspot;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.mvp.BasePresenter;
import ru.yandex.yandexbus.inhouse.utils.settings.AlarmSettings;
import ru.yandex.yandexbus.inhouse.view.RelativeRect;

import rx.Completable;
import rx.Observable;

public interface GuidanceContract {

    public static class DialogResponse {
        private int responseCode;

        public DialogResponse(int responseCode) {
            this.responseCode = responseCode;
        }
    }

    public interface MassTransitPresenter extends BasePresenter<MassTransitView> {
    }

    public interface MassTransitView extends View {
        /**
         * The returned Completable only completes or fails for the listed required settings; it
         * carries no value.
         */
        Completable requestRequiredSettings(List<AlarmSettings.RequiredSetting> list);

        Observable<Boolean> observeChecked();

        void setChecked(boolean checked);

        void showProgress();

        void hideProgress();

        void showEmptyState();

        void hideEmptyState();

        void showError();
    }

    public interface Navigator {
        Observable<DialogResponse> showExitDialog(Hotspot hotspot);

        void dismiss();

        /**
         * requestCode goes with the route, so the result of the guidance screen can be matched to
         * this call.
         */
        void showGuidance(RouteModel route, int requestCode);
    }

    public interface PedestrianPresenter extends BasePresenter<View> {
    }

    public interface View {
        Observable<Void> observeBackClicks();

        Observable<RelativeRect> observeMapViewport();

        Observable<Void> observeOkClicks();

        void showRouteInfo(RouteModel routeModel, CityLocationInfo cityLocationInfo);
    }
}
