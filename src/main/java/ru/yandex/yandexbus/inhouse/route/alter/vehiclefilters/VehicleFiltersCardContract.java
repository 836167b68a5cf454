/*
 * Declares the contract for a vehicle-filters card in MVP style, with four parts. A repository
 * loads and saves a state for each transport type. A view shows filter states and reports user
 * actions as rx Observables. A presenter binds to that view through BasePresenter, and a navigator
 * closes the card.
 */
package ru.yandex.yandexbus.inhouse.route.alter.vehiclefilters;

import android.support.annotation.NonNull;

import java.util.List;
import java.util.Map;

import ru.yandex.maps.uikit.slidingpanel.Anchor;
import ru.yandex.yandexbus.inhouse.account.settings.State;
import ru.yandex.yandexbus.inhouse.common.vehiclefilters.FilterState;
import ru.yandex.yandexbus.inhouse.model.Type;
import ru.yandex.yandexbus.inhouse.model.VehicleType;
import ru.yandex.yandexbus.inhouse.mvp.BasePresenter;

import rx.Observable;

public interface VehicleFiltersCardContract {

    interface Repository {

        /**
         * Saves the whole map of states in a single call, keyed by Type.
         */
        void saveStates(Map<Type, State> states);

        /**
         * Loads states only for the types passed in, and delivers the result asynchronously as an
         * Observable.
         */
        Observable<Map<Type, State>> loadStates(List<Type> supportedTypes);
    }

    interface View {

        @NonNull
        Observable<FilterState> observeFilterChanges();

        void showFilters(Map<VehicleType, State> states);

        void showTitle(int titleResId);

        Observable<Void> observeResetClicks();

        void updateFilters(Map<VehicleType, State> states);

        Observable<Void> observeApplyClicks();

        Observable<Anchor> observeAnchorChanges();

        Observable<Void> observeCloseClicks();
    }

    interface Presenter extends BasePresenter<View> {
    }

    interface Navigator {

        void close();
    }
}
