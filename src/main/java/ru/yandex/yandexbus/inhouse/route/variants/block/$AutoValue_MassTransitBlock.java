/*
 * Wraps one non-null map from route to vehicle and bases equality, hash and text on it alone.
 */
package ru.yandex.yandexbus.inhouse.route.variants.block;

import java.util.Map;

import ru.yandex.yandexbus.inhouse.model.Vehicle;
import ru.yandex.yandexbus.inhouse.model.route.MasstransitRouteModel;

/**
 * Value part of MassTransitBlock that AutoValue would generate: the fields, their null checks, equality over them
 * and toString; AutoValue_MassTransitBlock adds the parcel code.
 */
abstract class $AutoValue_MassTransitBlock extends MassTransitBlock {

    private final Map<MasstransitRouteModel, Vehicle> routes;

    /**
     * The map is stored as passed, so later changes to it alter what getRoutes returns and the
     * block's hash.
     */
    $AutoValue_MassTransitBlock(Map<MasstransitRouteModel, Vehicle> routes) {
        if (routes == null) {
            throw new NullPointerException("Null routes");
        }
        this.routes = routes;
    }

    @Override
    public Map<MasstransitRouteModel, Vehicle> getRoutes() {
        return routes;
    }

    @Override
    public String toString() {
        return "MassTransitBlock{"
                + "routes=" + routes
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality follows Map's contract: equal entries make equal blocks, whatever the map
        // implementations.
        if (o instanceof MassTransitBlock) {
            MassTransitBlock that = (MassTransitBlock) o;
            return this.routes.equals(that.getRoutes());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // An empty map hashes to 0, so the block's hash is then 1000003.
        int h = 1;
        h *= 1000003;
        h ^= this.routes.hashCode();
        return h;
    }
}
