/*
 * Defines the three roles of the map point picker screen. The presenter is bound to a view. The
 * view shows loading state and the point type, and emits confirm and back clicks. The navigator
 * ends the screen.
 */
package ru.yandex.yandexbus.inhouse.fragment.mapPointPicker;

import ru.yandex.yandexbus.inhouse.model.GeoModel;
import ru.yandex.yandexbus.inhouse.model.LoadingDataEvent;
import ru.yandex.yandexbus.inhouse.model.PointType;
import ru.yandex.yandexbus.inhouse.mvp.BasePresenter;

import rx.Observable;

public interface SelectMapPointContract {
    interface Presenter extends BasePresenter<View> {

    }

    interface View {
        void showLoadingEvent(LoadingDataEvent<String> data);

        Observable<Void> observeConfirmClicks();

        Observable<Void> observeBackClicks();

        void showPointType(PointType pointType);
    }

    interface Navigator {
        /**
         * Ends the screen with the chosen point, while cancel ends it without one.
         */
        void selectPoint(GeoModel point);

        void cancel();
    }
}
