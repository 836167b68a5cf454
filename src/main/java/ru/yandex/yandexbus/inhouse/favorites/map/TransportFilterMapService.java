/*
 * Keeps the map's mass transit filters in line with settings and with filters that other code
 * registers. The line filter comes from favorite transport line ids when the favorites map setting
 * is on, unless filters added through addFilter are present, in which case those win. The type
 * filter is the set of vehicle types switched on in transport settings. Both streams are
 * subscribed in onMapStart and dropped in onMapStop, and an empty Optional resets the matching
 * filter on the controller.
 */
package ru.yandex.yandexbus.inhouse.favorites.map;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.transport.Transport;
import ru.yandex.yandexbus.inhouse.account.settings.State;
import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.map.MassTransitController;
import ru.yandex.yandexbus.inhouse.model.VehicleType;
import ru.yandex.yandexbus.inhouse.navbar.roots.map.OldMvpSchemeServiceAdapter;
import ru.yandex.yandexbus.inhouse.repos.FavoriteTransportRepository;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;

import rx.Observable;
import rx.Subscription;
import rx.functions.Actions;
import rx.subjects.BehaviorSubject;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;

public class TransportFilterMapService extends OldMvpSchemeServiceAdapter {
    private final MassTransitController massTransitController;
    private final Observable<Optional<Collection<String>>> combinedFilter;
    private final Observable<Optional<Collection<String>>> settingsFilter;
    private final Observable<Optional<Collection<String>>> favoriteFilter;
    /**
     * Seeded with null so the requested-filter stream emits at once and combineLatest can produce
     * a first value before any filter is added.
     */
    private BehaviorSubject<Void> refreshSubject = BehaviorSubject.create((Void) null);
    /**
     * Every registered filter is kept, including equal ones; each removal takes out a single equal
     * entry.
     */
    private Collection<Collection<String>> activeFilters = new LinkedList<>();
    private CompositeSubscription subscriptions = new CompositeSubscription();

    public TransportFilterMapService(MapProxy mapProxy, FavoriteTransportRepository favoriteTransportRepository, SettingsService settingsService) {
        massTransitController = mapProxy.massTransitController;
        // switchMap drops the repository stream when the setting turns off and emits empty, which
        // resets the line filter.
        favoriteFilter = settingsService.mapSettings.favoriteEnabled.observe()
                .switchMap(enabled -> favoriteTransportIds(favoriteTransportRepository, enabled));

        Observable<Optional<Collection<String>>> requestedFilter = refreshSubject.map(o -> flattenActiveFilters(o))
                .map(TransportFilterMapService::toOptionalList);
        combinedFilter = Observable.combineLatest(favoriteFilter, requestedFilter, TransportFilterMapService::pickFilter);

        settingsFilter = settingsService.transportSettings
                .getStates().map(TransportFilterMapService::enabledVehicleTypes).map(Optional::of);
    }

    private static Observable<Optional<Collection<String>>> favoriteTransportIds(FavoriteTransportRepository repository, Boolean enabled) {
        if (!enabled) return Observable.just(Optional.empty());
        return repository.getFavorites().map(TransportFilterMapService::toTransportIds);
    }

    private static Optional<Collection<String>> toTransportIds(List<Transport> transports) {
        // No favorites gives empty rather than an empty list, so the map is reset instead of being
        // filtered down to no lines.
        if (transports.isEmpty()) {
            return Optional.empty();
        }
        Collection<String> lineIds = new ArrayList<>();
        for (Transport transport : transports) {
            lineIds.add(transport.getLineId());
        }
        return Optional.of(lineIds);
    }

    /**
     * Reads activeFilters at the moment refreshSubject fires; for example [["a","b"],["c"]]
     * becomes ["a","b","c"], with duplicates kept.
     */
    private List<String> flattenActiveFilters(Void o) {
        return Stream.of(activeFilters)
                .flatMap(Stream::of)
                .collect(Collectors.toList());
    }

    private static Optional<Collection<String>> toOptionalList(List<String> strings) {
        return strings.isEmpty() ? Optional.empty() : Optional.of(strings);
    }

    // Filters added through addFilter take precedence over the favorites filter
    private static Optional<Collection<String>> pickFilter(Optional<Collection<String>> optional1, Optional<Collection<String>> optional2) {
        // For example, favorites ["10"] with nothing requested gives ["10"]; adding a filter ["5"]
        // gives ["5"] until that filter is removed.
        return optional2.isPresent() ? optional2 : optional1;
    }

    @Override
    public final void onMapStart() {
        subscriptions.addAll(combinedFilter.subscribe(this::showTransports, Actions.empty()), settingsFilter.subscribe(this::hideTransports));
    }

    @Override
    public final void onMapStop() {
        // clear rather than unsubscribe leaves the composite reusable, so the next onMapStart can
        // subscribe again.
        subscriptions.clear();
    }

    /**
     * For example {BUS: ON, TRAM: OFF} yields only BUS's raw type; the result is always wrapped in
     * a present Optional, so an all-off map sets an empty type filter instead of resetting it.
     */
    private static List<String> enabledVehicleTypes(Map<VehicleType, State> vehicleTypes) {
        return Stream.of(vehicleTypes)
                .filter(TransportFilterMapService::isEnabled)
                .map(TransportFilterMapService::vehicleRawType)
                .collect(Collectors.toList());
    }

    private static boolean isEnabled(Map.Entry<VehicleType, State> it) {
        return it.getValue() == State.ON;
    }

    private static String vehicleRawType(Map.Entry<VehicleType, State> mapItem) {
        return mapItem.getKey().getRawType();
    }

    /**
     * Each call adds the filter and recomputes the combined filter at once; unsubscribing the
     * returned Subscription removes that filter and recomputes again.
     */
    public final Subscription addFilter(final Collection<String> filter) {
        activeFilters.add(filter);
        refreshSubject.onNext(null);
        return Subscriptions.create(() -> removeFilter(filter));
    }

    private void removeFilter(Collection<String> filter) {
        activeFilters.remove(filter);
        refreshSubject.onNext(null);
    }

    private void showTransports(Optional<Collection<String>> optional) {
        // A present list becomes the controller's line filter value; an empty Optional resets the
        // line filter.
        optional.ifPresentOrElse(massTransitController.lineFilter::setValue,
                massTransitController::resetLineFilter);
    }

    private void hideTransports(Optional<Collection<String>> optional) {
        optional.ifPresentOrElse(massTransitController.typeFilter::setValue,
                massTransitController::resetTypeFilter);
    }
}
