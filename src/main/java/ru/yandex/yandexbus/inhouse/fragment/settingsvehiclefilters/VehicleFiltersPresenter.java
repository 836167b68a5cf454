package ru.yandex.yandexbus.inhouse.fragment.settingsvehiclefilters;

import java.util.EnumMap;
import java.util.Map;

import ru.yandex.yandexbus.inhouse.account.settings.State;
import ru.yandex.yandexbus.inhouse.common.vehiclefilters.FilterState;
import ru.yandex.yandexbus.inhouse.common.vehiclefilters.SelectedVehicleFiltersUsecase;
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo;
import ru.yandex.yandexbus.inhouse.model.VehicleType;
import ru.yandex.yandexbus.inhouse.mvp.AbsBasePresenter;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsEvents;

import rx.Observable;
import rx.functions.Action1;

/**
 * Keeps the user's pending filter choices in selectedFilters and writes them to the repository on
 * expand, on collapse and on detach.
 */
public class VehicleFiltersPresenter extends AbsBasePresenter<VehicleFiltersContract.View>
        implements VehicleFiltersContract.Presenter {

    private final VehicleFiltersContract.Repository repository;
    private final VehicleFiltersContract.Navigator navigator;
    private final SettingsService settingsService;
    /**
     * An EnumMap keeps the map keyed by vehicle type, and iteration follows enum order.
     */
    private final Map<VehicleType, State> selectedFilters = new EnumMap<>(VehicleType.class);

    VehicleFiltersPresenter(VehicleFiltersContract.Repository repository,
                            VehicleFiltersContract.Navigator navigator,
                            SettingsService settingsService) {
        this.repository = repository;
        this.navigator = navigator;
        this.settingsService = settingsService;
    }

    @Override
    public final void attachView(VehicleFiltersContract.View view) {
        super.attachView(view);
        // The city id is passed to the view as its collapsed count.
        addSubscription(settingsService.regionSettings.currentCity.observe().c(this::saveCity));

        // The first emission seeds selectedFilters and then shows the list with a show-all item.
        // Later repository emissions are ignored.
        addSubscription(
                observeCollapsedTypes().b(1).b((Action1<CollapsedTypes>) this::rememberCollapsedTypes).c(this::saveCollapsedTypes),

                viewHolder.reference.getView().filterChanges().b((Action1<FilterState>) VehicleFiltersPresenter::trackFilterChange).c(this::updateFilter),

                viewHolder.reference.getView().expandClicks().b((Action1<Void>) this::persistSelection).d(this::loadSelectedFilters).c(this::saveSettings),

                viewHolder.reference.getView().collapseClicks().b((Action1<Void>) this::persistCollapsedState).d(this::observeCollapsedTypes).c(this::applyCollapsedTypes),

                viewHolder.reference.getView().navigationClicks().c(this::goBack)
        );
    }

    @Override
    public final void detachView(VehicleFiltersContract.View view) {
        super.detachView(view);
        // Saves on detach, so choices made since the last expand or collapse are kept when the
        // screen stops.
        repository.saveFilters(selectedFilters);
    }

    private void saveCity(CityLocationInfo cityLocationInfo) {
        viewHolder.reference.getView().setCollapsedCount(cityLocationInfo.getId());
    }

    private void rememberCollapsedTypes(CollapsedTypes collapsedTypes) {
        // Puts the defaults over any existing entries. Types not in the defaults keep their stored
        // states.
        selectedFilters.putAll(collapsedTypes.states);
    }

    private void saveCollapsedTypes(CollapsedTypes collapsedTypes) {
        viewHolder.reference.getView().showExpandedList(collapsedTypes.states, collapsedTypes.collapsedCount);
    }

    private static void trackFilterChange(FilterState filterState) {
        AnalyticsEvents.changeSettingsFilter(filterState.vehicleType, filterState.state == State.ON);
    }

    private void updateFilter(FilterState filterState) {
        selectedFilters.put(filterState.vehicleType, filterState.state);
    }

    private void persistSelection(Void aVoid) {
        repository.saveFilters(selectedFilters);
    }

    private Observable<Map<VehicleType, State>> loadSelectedFilters(Void aVoid) {
        return repository.loadFilters(SelectedVehicleFiltersUsecase.allFilters);
    }

    private void saveSettings(Map<VehicleType, State> filters) {
        viewHolder.reference.getView().showCollapsedList(filters);
    }

    private void persistCollapsedState(Void aVoid) {
        repository.saveFilters(selectedFilters);
    }

    private Observable<CollapsedTypes> observeCollapsedTypes(Void aVoid) {
        return observeCollapsedTypes();
    }

    private void applyCollapsedTypes(CollapsedTypes collapsedTypes) {
        viewHolder.reference.getView().showExpandedList(collapsedTypes.states, collapsedTypes.collapsedCount);
    }

    private void goBack(Void aVoid) {
        navigator.goBack();
    }

    private Observable<CollapsedTypes> observeCollapsedTypes() {
        // Emits only after both loads have emitted, pairing their latest values.
        return Observable.a(repository.loadFilters(SelectedVehicleFiltersUsecase.allFilters),
                repository.loadFilters(SelectedVehicleFiltersUsecase.defaultFilters),
                VehicleFiltersPresenter::buildCollapsedTypes);
    }

    private static CollapsedTypes buildCollapsedTypes(Map<VehicleType, State> all,
                                                      Map<VehicleType, State> defaults) {
        // Example: 10 types in all and 4 defaults give 4 rows plus "show all" with a count of 6.
        return new CollapsedTypes(defaults, all.size() - defaults.size());
    }

    static class CollapsedTypes {
        final Map<VehicleType, State> states;
        final int collapsedCount;

        CollapsedTypes(Map<VehicleType, State> states, int collapsedCount) {
            this.states = states;
            this.collapsedCount = collapsedCount;
        }
    }
}
