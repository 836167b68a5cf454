package ru.yandex.yandexbus.inhouse.fragment.settingsvehiclefilters;

import java.util.List;
import java.util.Map;

import ru.yandex.yandexbus.inhouse.account.settings.State;
import ru.yandex.yandexbus.inhouse.common.vehiclefilters.FilterState;
import ru.yandex.yandexbus.inhouse.model.VehicleType;
import ru.yandex.yandexbus.inhouse.mvp.BasePresenter;

import rx.Observable;

/**
 * Defines the parts of the vehicle filter settings screen that the presenter wires together: a
 * repository that loads and saves an on/off State per VehicleType, a navigator for leaving the
 * screen, and a view that renders filter lists and reports toggles and clicks as Observables.
 */
public interface VehicleFiltersContract {

    interface Repository {
        Observable<Map<VehicleType, State>> loadFilters(List<VehicleType> filters);

        void saveFilters(Map<VehicleType, State> filters);
    }

    interface Navigator {
        void goBack();
    }

    interface Presenter extends BasePresenter<View> {
    }

    interface View {
        void setCollapsedCount(int count);

        Observable<FilterState> filterChanges();

        /**
         * Renders the given filters followed by a show-all row that carries collapsedCount.
         */
        void showExpandedList(Map<VehicleType, State> filters, int collapsedCount);

        void showCollapsedList(Map<VehicleType, State> defaultFilters);

        Observable<Void> expandClicks();

        Observable<Void> collapseClicks();

        Observable<Void> navigationClicks();
    }
}
