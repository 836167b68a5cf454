/*
 * Contract for the map point picker. The View renders a loading event and the point type and emits
 * confirm and cancel clicks as Observables. The Presenter binds to that View. The Navigator ends
 * the screen either with a chosen GeoModel or with a cancel.
 */
package ru.yandex.yandexbus.inhouse.route.mapPointPicker;

import ru.yandex.yandexbus.inhouse.model.GeoModel;
import ru.yandex.yandexbus.inhouse.model.LoadingDataEvent;
import ru.yandex.yandexbus.inhouse.model.PointType;
import ru.yandex.yandexbus.inhouse.mvp.BasePresenter;

import rx.Observable;

public interface SelectMapPointContract {

    interface Presenter extends BasePresenter<View> {

    }

    interface View {
        void showData(LoadingDataEvent<String> event);

        Observable<Void> confirmClicks();

        Observable<Void> cancelClicks();

        void showPointType(PointType type);
    }

    interface Navigator {
        void selectPoint(GeoModel m);

        void cancel();
    }

}
