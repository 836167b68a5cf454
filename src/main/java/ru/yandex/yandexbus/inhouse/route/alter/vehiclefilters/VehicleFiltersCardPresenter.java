/*
 * Drives a sliding card in which the user turns vehicle-type filters on and off. When the view is
 * attached, it subscribes to several streams: the current city for the title, a one-time load of
 * the saved filters, card anchor moves, single filter toggles, and the apply, reset and close
 * buttons. The filterStates map is the shared state. The first load fills it, each toggle updates
 * it, and it is written back to the repository on apply and again on detach. Hiding the card by
 * swipe or pressing close reports the source to analytics and closes through the navigator.
 */
package ru.yandex.yandexbus.inhouse.route.alter.vehiclefilters;

import android.support.annotation.NonNull;

import java.util.EnumMap;
import java.util.Map;

import ru.yandex.yandexbus.inhouse.fragment.settingsvehiclefilters.VehicleFiltersContract;
import ru.yandex.maps.uikit.slidingpanel.Anchor;
import ru.yandex.yandexbus.inhouse.account.settings.State;
import ru.yandex.yandexbus.inhouse.common.cards.CardStateListener;
import ru.yandex.yandexbus.inhouse.common.vehiclefilters.SelectedVehicleFiltersUsecase;
import ru.yandex.yandexbus.inhouse.model.VehicleType;
import ru.yandex.yandexbus.inhouse.mvp.AbsBasePresenter;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsReporter;
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics;

public class VehicleFiltersCardPresenter extends AbsBasePresenter<VehicleFiltersCardContract.View>
        implements VehicleFiltersCardContract.Presenter {

    /**
     * The user's working filter states, keyed by vehicle type. The EnumMap holds at most one entry
     * per VehicleType, so a repeated toggle for the same type overwrites the earlier value.
     */
    @NonNull
    final Map<VehicleType, State> filterStates = new EnumMap<>(VehicleType.class);
    @NonNull
    final VehicleFiltersContract.Repository repository;
    @NonNull
    final VehicleFiltersCardContract.Navigator navigator;
    @NonNull
    private final SettingsService settingsService;
    @NonNull
    private final CardStateListener cardStateListener;

    /**
     * Package-private, so outside this package instances come from the presenter factory.
     */
    VehicleFiltersCardPresenter(@NonNull VehicleFiltersContract.Repository repository,
                                @NonNull VehicleFiltersCardContract.Navigator navigator,
                                @NonNull SettingsService settingsService,
                                @NonNull CardStateListener cardStateListener) {
        this.repository = repository;
        this.navigator = navigator;
        this.settingsService = settingsService;
        this.cardStateListener = cardStateListener;
    }

    @Override
    public void attachView(@NonNull VehicleFiltersCardContract.View view) {
        super.attachView(view);

        // The title is refreshed with the id of every city the settings stream emits, not just the
        // first one.
        addSubscription(
                settingsService.regionSettings.getCurrentCity()
                        .subscribe(region -> getView().showTitle((region).getId())));
        // take(1) lets only the first emission fill filterStates, so later repository emissions
        // cannot overwrite toggles made since. For example, a load of {BUS: ON, TRAM: OFF} fills
        // the map, and a later TRAM toggle to ON leaves {BUS: ON, TRAM: ON}.
        addSubscription(
                repository.loadFilters(SelectedVehicleFiltersUsecase.defaultFilters)
                        .take(1)
                        .doOnNext(filters -> filterStates.putAll(filters))
                        .subscribe(filters -> getView().showFilters((filters))),
                getView().observeAnchorChanges()
                        .subscribe(this::onAnchorChanged),
                getView().observeFilterChanges()
                        .doOnNext(filterState -> AnalyticsReporter.reportFilterChange(filterState.getVehicleType(),
                                filterState.getState() == State.ON))
                        .subscribe(filterState -> filterStates.put(filterState.getVehicleType(),
                                filterState.getState())),
                // Persist the edited states before reloading the applied selection
                getView().observeApplyClicks()
                        .doOnNext(click -> repository.saveFilters((filterStates)))
                        .flatMap(click -> repository.loadFilters(SelectedVehicleFiltersUsecase.allFilters))
                        .subscribe(filters -> getView().updateFilters(filters)),
                getView().observeResetClicks()
                        .flatMap(click -> repository.loadFilters(SelectedVehicleFiltersUsecase.defaultFilters))
                        .subscribe(filters -> getView().showFilters(filters)),
                getView().observeCloseClicks()
                        .doOnNext(click -> GenaAppAnalytics.reportCloseFiltersSource(
                                GenaAppAnalytics.RouteCloseFiltersSource.BUTTON))
                        .subscribe(click -> navigator.close())
        );
    }

    @Override
    public void detachView(@NonNull VehicleFiltersCardContract.View view) {
        super.detachView(view);
        // Saving on detach keeps the edits even when apply was never pressed.
        repository.saveFilters(filterStates);
    }

    public void close() {
        navigator.close();
    }

    /**
     * The listener hears every anchor change: HIDDEN maps to HIDDEN, and any other anchor maps to
     * OTHER. Only HIDDEN also reports the SWIPE source and closes.
     */
    private void onAnchorChanged(Anchor anchor) {
        cardStateListener.onCardStateChanged(anchor == Anchor.HIDDEN
                ? CardStateListener.CardState.HIDDEN : CardStateListener.CardState.OTHER);
        if (anchor == Anchor.HIDDEN) {
            GenaAppAnalytics.reportCloseFiltersSource(GenaAppAnalytics.RouteCloseFiltersSource.SWIPE);
            close();
        }
    }

}
