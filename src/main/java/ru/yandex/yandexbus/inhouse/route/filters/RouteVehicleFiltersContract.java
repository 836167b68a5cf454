/*
 * Defines the three roles of the route vehicle-filter screen. The View draws filter rows and
 * exposes user actions as Observables, the Presenter attaches to that View and reacts to those
 * streams, and the Navigator leaves the screen.
 */
package ru.yandex.yandexbus.inhouse.route.filters;

import java.util.Map;

import ru.yandex.yandexbus.inhouse.account.settings.State;
import ru.yandex.yandexbus.inhouse.common.vehiclefilters.FilterState;
import ru.yandex.yandexbus.inhouse.model.VehicleType;
import ru.yandex.yandexbus.inhouse.mvp.BasePresenter;

import rx.Observable;

public interface RouteVehicleFiltersContract {

    interface View {

        void setCityId(int cityId);

        Observable<FilterState> filterChanges();

        /**
         * The implementing view appends a show-all row when canExpand is true and a collapse row
         * otherwise, and sets its sync toggle from sync.
         */
        void showFilters(Map<VehicleType, State> filters, boolean canExpand, boolean sync);

        Observable<Void> expandClicks();

        Observable<Void> collapseClicks();

        Observable<Void> syncToggleClicks();

        Observable<Void> toolbarNavigationClicks();

        Observable<Void> doneClicks();
    }

    interface Presenter extends BasePresenter<View> {

    }

    interface Navigator {

        void closeScreen();

        void applyAndClose();
    }
}
