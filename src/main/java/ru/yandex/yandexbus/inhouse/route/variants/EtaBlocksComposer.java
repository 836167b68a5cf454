/*
 * Sorts the routes of one ETA result into display blocks. compose joins the mass-transit,
 * pedestrian and taxi routes and dispatches each by runtime type into one of five lists: allowed,
 * filtered out, time limited, pedestrian or taxi. buildBlocks then turns these lists into blocks
 * in a fixed order. A mass-transit route goes to time limited when its first recommended transport
 * alert blocks the departure. Otherwise it is filtered out when it uses an excluded type without
 * avoid types, and is allowed in any other case. The lists are never cleared, so a second compose
 * call on the same instance would add every route again.
 */
package ru.yandex.yandexbus.inhouse.route.variants;

import android.support.annotation.NonNull;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.model.Type;
import ru.yandex.yandexbus.inhouse.model.Vehicle;
import ru.yandex.yandexbus.inhouse.model.alert.Closed;
import ru.yandex.yandexbus.inhouse.model.alert.ClosedUntil;
import ru.yandex.yandexbus.inhouse.model.route.MasstransitRouteModel;
import ru.yandex.yandexbus.inhouse.model.route.PedestrianRouteModel;
import ru.yandex.yandexbus.inhouse.model.route.RouteModelExtensionsKt;
import ru.yandex.yandexbus.inhouse.model.route.TaxiRouteModel;
import ru.yandex.yandexbus.inhouse.repos.TimeLimitation;
import ru.yandex.yandexbus.inhouse.route.variants.block.EmptyBlock;
import ru.yandex.yandexbus.inhouse.route.variants.block.EtaBlock;
import ru.yandex.yandexbus.inhouse.route.variants.block.FilteredBlock;
import ru.yandex.yandexbus.inhouse.route.variants.block.MassTransitBlock;
import ru.yandex.yandexbus.inhouse.route.variants.block.OtherRoutesBlock;
import ru.yandex.yandexbus.inhouse.route.variants.block.PedestrianBlock;
import ru.yandex.yandexbus.inhouse.route.variants.block.TaxiBlock;
import ru.yandex.yandexbus.inhouse.route.variants.model.Reason;
import ru.yandex.yandexbus.inhouse.utils.util.RouteUtil;

class EtaBlocksComposer {

    // A route closed until more than this after the requested departure counts as unavailable
    static final long CLOSED_UNTIL_THRESHOLD_MILLIS = TimeUnit.MINUTES.toMillis(90);
    /**
     * Filled only by addMasstransitRoute. buildBlocks keeps a map entry only if its key is
     * contained here, so membership uses equals and each check is a linear scan.
     */
    final List<MasstransitRouteModel> allowedRoutes = new LinkedList<>();

    @NonNull
    private final Set<Type> excludedTypes;

    @NonNull
    private final TimeLimitation timeLimitation;

    private final List<MasstransitRouteModel> filteredOutRoutes = new LinkedList<>();
    /**
     * Mass-transit routes whose alert blocks the requested departure; they form the last block.
     */
    private final List<MasstransitRouteModel> timeLimitedRoutes = new ArrayList<>();
    private final List<PedestrianRouteModel> pedestrianRoutes = new LinkedList<>();
    private final List<TaxiRouteModel> taxiRoutes = new LinkedList<>();

    @NonNull
    private final EtaInteractor.TimeDependentResult timeDependentResult;

    EtaBlocksComposer(@NonNull EtaInteractor.TimeDependentResult result, @NonNull Set<Type> excludedTypes,
                      @NonNull TimeLimitation timeLimitation) {
        this.excludedTypes = excludedTypes;
        timeDependentResult = result;
        this.timeLimitation = timeLimitation;
    }

    /**
     * Routes are handled in the order mass transit, pedestrian, taxi, and each list keeps the
     * order of its own kind. A RouteModel of any other subtype matches no branch and is dropped.
     */
    List<EtaBlock> compose() {
        final List<RouteModel> routes = new ArrayList<>();
        routes.addAll(timeDependentResult.getMasstransitRouteList());
        routes.addAll(timeDependentResult.getPedestrianRoutes());
        routes.addAll(timeDependentResult.getTaxiRoutes());

        for (RouteModel routeModel : routes) {
            if (routeModel instanceof MasstransitRouteModel) {
                addMasstransitRoute((MasstransitRouteModel) routeModel);
            } else if (routeModel instanceof PedestrianRouteModel) {
                addPedestrianRoute((PedestrianRouteModel) routeModel);
            } else if (routeModel instanceof TaxiRouteModel) {
                addTaxiRoute((TaxiRouteModel) routeModel);
            }
        }

        return buildBlocks();
    }

    /**
     * The main mass-transit block or the empty block always comes first. The filtered, pedestrian,
     * taxi and time-limited blocks follow, each only when its list is non-empty, so the result
     * always has at least one block.
     */
    private List<EtaBlock> buildBlocks() {
        final List<EtaBlock> blocks = new ArrayList<>();

        if (allowedRoutes.isEmpty()) {
            // With nothing filtered out, the reason is NO_ROUTES; time-limited routes don't count.
            // For example, if every route is closed, the result is NO_ROUTES followed by an
            // OtherRoutesBlock.
            blocks.add(EmptyBlock.create(filteredOutRoutes.isEmpty() ?
                    Reason.NO_ROUTES :
                    Reason.NO_ROUTES_WITH_GIVEN_PARAMETRES));
        } else {
            // Vehicles are taken from the result's map, so an allowed route with no entry in that
            // map is left out of the block.
            blocks.add(MassTransitBlock.of(Stream.of(timeDependentResult.getMasstransitRoutes().entrySet().iterator())
                    .filter(it -> allowedRoutes.contains(it.getKey()))
                    .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue))));
        }

        if (!filteredOutRoutes.isEmpty()) {
            // The filtered routes are paired with their vehicles the same way as the main block,
            // and excludedTypes is handed along with them.
            blocks.add(FilteredBlock.create(
                    selectVehicleRoutes(timeDependentResult.getMasstransitRoutes(),
                            filteredOutRoutes),
                    excludedTypes
            ));
        }

        if (!pedestrianRoutes.isEmpty()) {
            blocks.add(PedestrianBlock.of(pedestrianRoutes));
        }

        if (!taxiRoutes.isEmpty()) {
            blocks.add(TaxiBlock.of(taxiRoutes));
        }

        if (!timeLimitedRoutes.isEmpty()) {
            blocks.add(OtherRoutesBlock.of(timeLimitedRoutes));
        }

        return blocks;
    }

    private void addMasstransitRoute(MasstransitRouteModel route) {
        // The alert check runs first, so a blocked route is time limited even if it also uses an
        // excluded type. The type filter runs only when some type is excluded.
        if (hasBlockingAlert(route, timeLimitation)) {
            timeLimitedRoutes.add(route);
        } else if (!excludedTypes.isEmpty()) {
            if (avoidsFilteredTypes(route)) {
                filteredOutRoutes.add(route);
            } else {
                allowedRoutes.add(route);
            }
        } else {
            allowedRoutes.add(route);
        }
    }

    // True when the route was built without avoid types yet uses an excluded transport type
    private boolean avoidsFilteredTypes(@NonNull MasstransitRouteModel route) {
        // Null and empty avoid lists are treated alike.
        final boolean emptyAvoids =
                route.getAvoidTypes() == null || route.getAvoidTypes().isEmpty();
        // Transport types are mapped to Type by constant name, so Type.valueOf throws
        // IllegalArgumentException for a name that has no Type constant. For example, a route with
        // null avoid types that uses an excluded type returns true, while the same route with a
        // non-empty avoid list returns false.
        final boolean avoidedVehicle = !Collections.disjoint(Stream.of(RouteModelExtensionsKt.getTransportTypes(route))
                .map(type -> Type.valueOf(type.name())).collect(Collectors.toSet()), excludedTypes);
        return emptyAvoids && avoidedVehicle;
    }

    private boolean hasBlockingAlert(@NonNull MasstransitRouteModel route, TimeLimitation timeLimitation) {
        // For an arrival time limitation, alerts are ignored and no route is ever time limited.
        if (timeLimitation.getTimeType() == TimeLimitation.TimeType.ARRIVAL) return false;
        // Only the first recommended transport alert is checked. No alert, or an alert of any
        // other kind, means the route is not blocked.
        return Optional.ofNullable(RouteModelExtensionsKt.getFirstRecommendedTransportAlert(route)).map(alert -> {
            if (alert instanceof Closed) {
                return true;
            } else if (alert instanceof ClosedUntil) {
                long departureMillis = timeLimitation.getTimeMillis();
                // The ClosedUntil value is treated as seconds and converted to milliseconds before
                // the departure time is subtracted. For example, a departure at 1,000,000 ms and a
                // closure until 7,000 s gives a diff of 6,000,000 ms, which is above 5,400,000 ms,
                // so the route is blocked. A diff of exactly 90 minutes, or a closure ending
                // before departure, does not block.
                long diff = TimeUnit.SECONDS.toMillis(((ClosedUntil) alert).getTime().getValue()) - departureMillis;
                return diff > CLOSED_UNTIL_THRESHOLD_MILLIS;
            } else {
                return false;
            }
        }).orElse(false);
    }

    private void addTaxiRoute(TaxiRouteModel route) {
        taxiRoutes.add(route);
    }

    private void addPedestrianRoute(PedestrianRouteModel route) {
        pedestrianRoutes.add(route);
    }

    /**
     * Keeps the entries whose key is in filtered; a filtered route with no map entry is absent
     * from the result.
     */
    private Map<MasstransitRouteModel, Vehicle> selectVehicleRoutes(Map<MasstransitRouteModel, Vehicle> map, List<MasstransitRouteModel> filtered) {
        return Stream.of(map.entrySet().iterator())
                .filter(it -> filtered.contains(it.getKey()))
                .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));
    }

}
