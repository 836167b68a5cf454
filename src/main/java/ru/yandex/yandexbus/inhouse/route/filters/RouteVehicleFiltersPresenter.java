/*
 * Keeps an editable map of vehicle-type filter states and a route sync flag, feeds them to the
 * view and writes them back when the user confirms. On the first attach it reads the saved states
 * and the route setting once; on every attach it subscribes to the view's events. All rendering
 * flows from expandedProperty through filtersObservable into renderFilters. Toggles only change
 * filtersState in memory, and nothing is persisted until done is pressed.
 */
package ru.yandex.yandexbus.inhouse.route.filters;

import androidx.core.util.Pair;

import java.util.HashMap;
import java.util.Map;

import ru.yandex.yandexbus.inhouse.account.settings.State;
import ru.yandex.yandexbus.inhouse.common.util.BooleanProperty;
import ru.yandex.yandexbus.inhouse.common.vehiclefilters.FilterState;
import ru.yandex.yandexbus.inhouse.common.vehiclefilters.SelectedVehicleFiltersUsecase;
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo;
import ru.yandex.yandexbus.inhouse.model.VehicleType;
import ru.yandex.yandexbus.inhouse.mvp.AbsBasePresenter;
import ru.yandex.yandexbus.inhouse.repos.VehicleFiltersRepository;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsEvents;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.internal.operators.OnSubscribeReduceSeed;

public class RouteVehicleFiltersPresenter extends AbsBasePresenter<RouteVehicleFiltersContract.View> implements RouteVehicleFiltersContract.Presenter {

    private final VehicleFiltersRepository repository;
    private final RouteVehicleFiltersContract.Navigator navigator;
    private final SettingsService settingsService;
    @icepick.State
    HashMap<VehicleType, State> filtersState = new HashMap<>();
    @icepick.State
    boolean sync = false;
    @icepick.State
    boolean init = false;
    @icepick.State
    BooleanProperty expandedProperty = new BooleanProperty(false);

    RouteVehicleFiltersPresenter(VehicleFiltersRepository repository, RouteVehicleFiltersContract.Navigator navigator, SettingsService settingsService) {
        this.repository = repository;
        this.navigator = navigator;
        this.settingsService = settingsService;
    }

    @Override
    public final void attachView(RouteVehicleFiltersContract.View view) {
        super.attachView(view);
        if (!init) {
            // take(1) reads only the current saved states and route setting, so later changes to
            // either cannot overwrite edits made on this screen.
            addSubscription(
                    repository.observeSavedStatesFor(SelectedVehicleFiltersUsecase.allFilters)
                            .take(1)
                            .subscribe(this::mergeFiltersState),
                    settingsService.routeSettings.routeState
                            .observe()
                            .take(1)
                            .map(RouteVehicleFiltersPresenter::isOn)
                            .subscribe(this::setSync));
            // Reports sync and filtersState as they stand when this line runs. Only values the two
            // sources deliver during subscribe are included; otherwise the map is still empty and
            // sync false.
            AnalyticsEvents.openFilters(sync, filtersState);
        }
        // Set on every attach, after the one-time load above.
        init = true;
        addSubscription(settingsService.regionSettings.getCurrentCity().subscribe(this::showCityId));
        // switchMap drops an unfinished list build when expandedProperty emits again. Each filter
        // change is sent to analytics before it is stored.
        addSubscription(
                expandedProperty.observe().switchMap(this::filtersObservable).subscribe(this::renderFilters),
                getView().filterChanges()
                        .doOnNext((Action1<FilterState>) RouteVehicleFiltersPresenter::trackFilterChange)
                        .subscribe(this::storeFilterState),
                getView().expandClicks().subscribe(this::expand),
                getView().collapseClicks().subscribe(this::collapse),
                getView().syncToggleClicks().subscribe(this::toggleSync),
                getView().toolbarNavigationClicks().subscribe(this::onCloseClicked),
                getView().doneClicks().subscribe(this::onDoneClicked)
        );
    }

    @Override
    public final void detachView(RouteVehicleFiltersContract.View view) {
        super.detachView(view);
    }

    private void mergeFiltersState(Map<VehicleType, State> state) {
        // putAll overwrites types present in the saved map and keeps any types already here that
        // the saved map lacks.
        filtersState.putAll(state);
    }

    private static Boolean isOn(State state) {
        return state == State.ON;
    }

    private void setSync(Boolean v) {
        sync = v;
    }

    private void showCityId(CityLocationInfo cityLocationInfo) {
        getView().setCityId(cityLocationInfo.getId());
    }

    private static Pair<Boolean, HashMap<VehicleType, State>> makePair(Boolean expanded,
                                                                      HashMap<VehicleType, State> filtersState) {
        return Pair.create(expanded, filtersState);
    }

    /**
     * Expanded passes filtersState itself, the live map. Collapsed reduces only the entries whose
     * type is in SelectedVehicleFiltersUsecase.defaultFilters into a HashMap seeded fresh on each
     * call. For example, with states for types A and B and only A in defaultFilters, the collapsed
     * result is a one-entry map holding A.
     */
    private Observable<Pair<Boolean, HashMap<VehicleType, State>>> filtersObservable(Boolean expanded) {
        Observable<HashMap<VehicleType, State>> filters;
        if (expanded) {
            filters = Observable.just(filtersState);
        } else {
            Observable<Map.Entry<VehicleType, State>> selectedEntries = Observable.from(filtersState.entrySet())
                    .filter(RouteVehicleFiltersPresenter::isSelectedFilter);
            Func2<HashMap<VehicleType, State>, Map.Entry<VehicleType, State>, HashMap<VehicleType, State>> reducer =
                    RouteVehicleFiltersPresenter::accumulate;
            // collects the selected entries into a single map
            filters = Observable.create(new OnSubscribeReduceSeed<>(selectedEntries, new HashMap<VehicleType, State>(), reducer));
        }
        return filters
                .map((Func1<HashMap<VehicleType, State>, Pair<Boolean, HashMap<VehicleType, State>>>)
                        filtersState -> RouteVehicleFiltersPresenter.makePair(expanded, filtersState));
    }

    private void renderFilters(Pair<Boolean, HashMap<VehicleType, State>> pair) {
        // Inverts the flag. A collapsed list (false) gives canExpand true, so the view adds the
        // show-all row; an expanded list gives the collapse row. sync is read at render time.
        boolean expanded = !pair.first;
        Map<VehicleType, State> filters = pair.second;
        getView().showFilters(filters, expanded, sync);
    }

    private static HashMap<VehicleType, State> accumulate(HashMap<VehicleType, State> map,
                                                          Map.Entry<VehicleType, State> entry) {
        // Mutates and returns the seed, so the reduce ends with one map holding every selected
        // entry.
        map.put(entry.getKey(), entry.getValue());
        return map;
    }

    private static void trackFilterChange(FilterState filterState) {
        AnalyticsEvents.changeRouteFilter(filterState.getVehicleType(), filterState.getState() == State.ON);
    }

    private void storeFilterState(FilterState filterState) {
        // Only updates the in-memory map; nothing is re-rendered or saved here.
        filtersState.put(filterState.getVehicleType(), filterState.getState());
    }

    private void expand(Void v) {
        expandedProperty.setValue(true);
    }

    private void collapse(Void v) {
        expandedProperty.setValue(false);
    }

    private void toggleSync(Void v) {
        // Flips the flag without re-rendering, so the sync value passed to showFilters changes
        // only on the next render.
        sync = !sync;
    }

    private void onCloseClicked(Void v) {
        // Leaves without writing filtersState or sync to the repository or settings, so edits made
        // here are dropped.
        trackFilters();
        navigator.closeScreen();
    }

    /**
     * Runs in this order: merge every edited state into the saved states, save the filters as a
     * whole only when sync is on, record sync as the route state, report, then leave. Example:
     * with sync false, the merged states and State.OFF are written, but saveFilters is skipped.
     */
    private void onDoneClicked(Void v) {
        repository.mergeSavedStates(filtersState);
        if (sync) {
            repository.saveFilters(filtersState);
        }
        settingsService.routeSettings.routeState.setValue(sync ? State.ON : State.OFF);
        trackFilters();
        navigator.applyAndClose();
    }

    private void trackFilters() {
        AnalyticsEvents.closeFilters(sync, filtersState);
    }

    private static Boolean isSelectedFilter(Map.Entry<VehicleType, State> entry) {
        VehicleType key = entry.getKey();
        // Membership in defaultFilters alone decides whether a row is shown in the collapsed list;
        // the entry's state plays no part.
        return SelectedVehicleFiltersUsecase.defaultFilters.contains(key);
    }
}
