/*
 * Declares the MVP contract for the carsharing settings screen. The View shows operator rows, an
 * error or a spinner, and turns operator taps, switch changes and retry taps into Rx streams. The
 * Navigator handles authorization, links and leaving the screen. Presenter adds nothing to
 * BasePresenter beyond fixing its View type.
 */
package ru.yandex.yandexbus.inhouse.carsharing.settings;

import java.util.List;
import java.util.Map;

import ru.yandex.yandexbus.inhouse.account.settings.State;
import ru.yandex.yandexbus.inhouse.carsharing.backend.models.OperatorBackendModel;
import ru.yandex.yandexbus.inhouse.carsharing.settings.adapter.CarsharingPropertySwitchItem;
import ru.yandex.yandexbus.inhouse.carsharing.settings.adapter.item.CarshareOperatorItem;
import ru.yandex.yandexbus.inhouse.common.util.Property;
import ru.yandex.yandexbus.inhouse.mvp.BasePresenter;
import ru.yandex.yandexbus.inhouse.service.auth.User;

import rx.Observable;
import rx.Observer;
import rx.Single;

public interface CarshareSettingsContract {
    interface View {
        Observer<CarsharingPropertySwitchItem> switchObserver();

        void showOperators(List<? extends CarshareOperatorItem> items);

        void showError();

        void showSpinner();

        Observable<String> observeOperatorClicks();

        Observable<Boolean> observeSwitchChecked();

        /**
         * Void items carry no data; each one only marks that a tap happened.
         */
        Observable<Void> observeRetryClicks();
    }

    interface Navigator {
        /**
         * As a Single, this delivers exactly one authorized user or one error to each subscriber.
         */
        Single<User.Authorized> requireAuthorization();

        void openUrl(String url);

        void goBack();
    }

    interface Presenter extends BasePresenter<View> {

    }

    /**
     * The operators of the region, the visibility setting of each operator by id and the map
     * switch's setting, as CarshareSettingsInteractor reads them from the settings.
     */
    interface Interactor {
        Observable<Map<String, Property<State>>> getStates();

        Observable<List<OperatorBackendModel>> getOperators();

        Property<State> getSettingsState();
    }
}
