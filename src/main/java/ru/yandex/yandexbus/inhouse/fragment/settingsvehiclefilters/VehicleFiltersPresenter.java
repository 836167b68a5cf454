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
 * Drives the filter settings screen from the view's event streams and keeps selectedFilters, the
 * types whose on/off State was last shown or toggled. On attach it seeds that map from the default
 * filters and shows them, and it records each toggle. It switches to the full list on show-all
 * clicks and back to the defaults on collapse clicks, saving the map through the repository on
 * those clicks and again on detach, and it hands navigation clicks to the navigator.
 */
public class VehicleFiltersPresenter extends AbsBasePresenter<VehicleFiltersContract.View>
        implements VehicleFiltersContract.Presenter {

    private final VehicleFiltersContract.Repository repository;
    private final VehicleFiltersContract.Navigator navigator;
    private final SettingsService settingsService;
    /**
     * EnumMap orders keys by VehicleType declaration and holds at most one State per type, so a
     * repeated toggle overwrites the earlier one.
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
        addSubscription(settingsService.regionSettings.getCurrentCity().subscribe(this::saveCity));

        // take(1) keeps only the first combined default/all result, so later repository emissions
        // do not reseed selectedFilters or redraw the list. On the click streams switchMap
        // unsubscribes from the previous load when a new click arrives, so only the latest click's
        // result is drawn.
        addSubscription(
                observeCollapsedTypes().take(1).doOnNext((Action1<CollapsedTypes>) this::rememberCollapsedTypes).subscribe(this::saveCollapsedTypes),

                getView().filterChanges().doOnNext((Action1<FilterState>) VehicleFiltersPresenter::trackFilterChange).subscribe(this::updateFilter),

                getView().expandClicks().doOnNext((Action1<Void>) this::persistSelection).switchMap(this::loadSelectedFilters).subscribe(this::saveSettings),

                getView().collapseClicks().doOnNext((Action1<Void>) this::persistCollapsedState).switchMap(this::observeCollapsedTypes).subscribe(this::applyCollapsedTypes),

                getView().navigationClicks().subscribe(this::goBack)
        );
    }

    @Override
    public final void detachView(VehicleFiltersContract.View view) {
        super.detachView(view);
        // Runs on every detach, so toggles made since the last expand or collapse click are
        // written when the fragment stops.
        repository.saveFilters(selectedFilters);
    }

    private void saveCity(CityLocationInfo cityLocationInfo) {
        getView().setCollapsedCount(cityLocationInfo.getId());
    }

    private void rememberCollapsedTypes(CollapsedTypes collapsedTypes) {
        selectedFilters.putAll(collapsedTypes.states);
    }

    private void saveCollapsedTypes(CollapsedTypes collapsedTypes) {
        // Shows only the default filters, followed by a row that reports how many more exist.
        getView().showExpandedList(collapsedTypes.states, collapsedTypes.collapsedCount);
    }

    private static void trackFilterChange(FilterState filterState) {
        // Reports the type and whether it is now ON; any other State is sent as false.
        AnalyticsEvents.changeSettingsFilter(filterState.getVehicleType(), filterState.getState() == State.ON);
    }

    private void updateFilter(FilterState filterState) {
        selectedFilters.put(filterState.getVehicleType(), filterState.getState());
    }

    private void persistSelection(Void aVoid) {
        repository.saveFilters(selectedFilters);
    }

    private Observable<Map<VehicleType, State>> loadSelectedFilters(Void aVoid) {
        // Loads the state of every filter type, which saveSettings then shows with a collapse row.
        return repository.loadFilters(SelectedVehicleFiltersUsecase.allFilters);
    }

    private void saveSettings(Map<VehicleType, State> filters) {
        getView().showCollapsedList(filters);
    }

    private void persistCollapsedState(Void aVoid) {
        // Saves the current selection before the default list is loaded from the repository again.
        repository.saveFilters(selectedFilters);
    }

    private Observable<CollapsedTypes> observeCollapsedTypes(Void aVoid) {
        return observeCollapsedTypes();
    }

    private void applyCollapsedTypes(CollapsedTypes collapsedTypes) {
        getView().showExpandedList(collapsedTypes.states, collapsedTypes.collapsedCount);
    }

    private void goBack(Void aVoid) {
        navigator.goBack();
    }

    /**
     * combineLatest emits only once both loads have produced a value, then again whenever either
     * of them emits.
     */
    private Observable<CollapsedTypes> observeCollapsedTypes() {
        return Observable.combineLatest(repository.loadFilters(SelectedVehicleFiltersUsecase.allFilters),
                repository.loadFilters(SelectedVehicleFiltersUsecase.defaultFilters),
                VehicleFiltersPresenter::buildCollapsedTypes);
    }

    private static CollapsedTypes buildCollapsedTypes(Map<VehicleType, State> all,
                                                      Map<VehicleType, State> defaults) {
        // The hidden count is all minus defaults: 9 filter types with 5 defaults give 4.
        return new CollapsedTypes(defaults, all.size() - defaults.size());
    }

    /**
     * Pairs the default filter states with the number of types left out of them.
     */
    static class CollapsedTypes {
        final Map<VehicleType, State> states;
        final int collapsedCount;

        CollapsedTypes(Map<VehicleType, State> states, int collapsedCount) {
            this.states = states;
            this.collapsedCount = collapsedCount;
        }
    }
}
