package ru.yandex.yandexbus.inhouse.route.alter.vehiclefilters;

import android.support.annotation.NonNull;

import java.util.EnumMap;
import java.util.Map;

import ru.yandex.maps.uikit.slidingpanel.Anchor;
import ru.yandex.yandexbus.inhouse.account.settings.State;
import ru.yandex.yandexbus.inhouse.common.cards.CardStateListener;
import ru.yandex.yandexbus.inhouse.common.vehiclefilters.SelectedVehicleFiltersUsecase;
import ru.yandex.yandexbus.inhouse.model.Type;
import ru.yandex.yandexbus.inhouse.mvp.AbsBasePresenter;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsReporter;
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics;

/**
 * Presenter for the vehicle filter card. Edited states are kept in filterStates and written to the
 * repository both when the user applies them and when the view detaches.
 */
public class VehicleFiltersCardPresenter extends AbsBasePresenter<VehicleFiltersCardContract.View>
        implements VehicleFiltersCardContract.Presenter {

    /**
     * Holds one State per vehicle Type, with the last write winning. It is filled first from the
     * initial load, then by each filter change from the view.
     */
    @NonNull
    final Map<Type, State> filterStates = new EnumMap<>(Type.class);
    @NonNull
    final VehicleFiltersCardContract.Repository repository;
    @NonNull
    final VehicleFiltersCardContract.Navigator navigator;
    @NonNull
    private final SettingsService settingsService;
    @NonNull
    private final CardStateListener cardStateListener;

    VehicleFiltersCardPresenter(@NonNull VehicleFiltersCardContract.Repository repository,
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

        // Every region the setting emits has its id passed to the view, so the view can follow
        // region changes while it is attached.
        addSubscriptions(
                settingsService.currentRegion.setting()
                        .observe()
                        .c(region -> getView().setRegionId((region).id)));
        addSubscriptions(
                repository.loadStates(SelectedVehicleFiltersUsecase.INITIAL)
                        .e(1)
                        .b(filters -> filterStates.putAll(filters))
                        .c(filters -> getView().showFilters((filters))),
                getView().observeAnchorChanges()
                        .c(this::onAnchorChanged),
                getView().observeFilterChanges()
                        .b(filterState -> AnalyticsReporter.reportFilterChange(filterState.getType(),
                                filterState.getState() == State.ON))
                        .c(filterState -> filterStates.put(filterState.getType(),
                                filterState.getState())),
                // Persist the edited states before reloading the applied selection
                getView().observeApplyClicks()
                        .b(click -> repository.saveStates((filterStates)))
                        .f(click -> repository.loadStates(SelectedVehicleFiltersUsecase.APPLIED))
                        .c(filters -> getView().updateFilters(filters)),
                getView().observeResetClicks()
                        .f(click -> repository.loadStates(SelectedVehicleFiltersUsecase.INITIAL))
                        .c(filters -> getView().showFilters(filters)),
                getView().observeCloseClicks()
                        .b(click -> AnalyticsReporter.reportCloseFiltersSource(
                                GenaAppAnalytics.RouteCloseFiltersSource.BUTTON))
                        .c(click -> navigator.close())
        );
    }

    @Override
    public void detachView(@NonNull VehicleFiltersCardContract.View view) {
        super.detachView(view);
        // Saves even when apply was never clicked, so edits made before leaving are kept. If
        // nothing was loaded or changed, the map may be empty, and it is still passed to the
        // repository.
        repository.saveStates(filterStates);
    }

    /**
     * Closes without an analytics report. Callers that need a close source, such as the swipe
     * path, report it themselves first.
     */
    public void close() {
        navigator.close();
    }

    /**
     * Anchor.HIDDEN maps to CardState.HIDDEN and every other anchor maps to OTHER. Only a hidden
     * anchor counts as a swipe close and also closes the card.
     */
    private void onAnchorChanged(Anchor anchor) {
        cardStateListener.onCardStateChanged(anchor == Anchor.HIDDEN
                ? CardStateListener.CardState.HIDDEN : CardStateListener.CardState.OTHER);
        if (anchor == Anchor.HIDDEN) {
            AnalyticsReporter.reportCloseFiltersSource(GenaAppAnalytics.RouteCloseFiltersSource.SWIPE);
            close();
        }
    }

}
