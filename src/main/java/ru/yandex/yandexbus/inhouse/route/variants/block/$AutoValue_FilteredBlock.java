/*
 * Pairs the route-to-vehicle map with the set of excluded vehicle types; both must be non-null and
 * both take part in equality, hash and text.
 */
package ru.yandex.yandexbus.inhouse.route.variants.block;

import java.util.Map;
import java.util.Set;

import ru.yandex.yandexbus.inhouse.model.Type;
import ru.yandex.yandexbus.inhouse.model.Vehicle;
import ru.yandex.yandexbus.inhouse.model.route.MasstransitRouteModel;

/**
 * Value part of FilteredBlock that AutoValue would generate: the fields, their null checks, equality over them
 * and toString; AutoValue_FilteredBlock adds the parcel code.
 */
abstract class $AutoValue_FilteredBlock extends FilteredBlock {

    private final Map<MasstransitRouteModel, Vehicle> routes;
    private final Set<Type> excludedTypes;

    /**
     * Checks run in turn, so a null routes throws before excludedTypes is looked at; both are kept
     * as given, so later changes to them show in equals and hashCode.
     */
    $AutoValue_FilteredBlock(Map<MasstransitRouteModel, Vehicle> routes, Set<Type> excludedTypes) {
        if (routes == null) {
            throw new NullPointerException("Null routes");
        }
        this.routes = routes;
        if (excludedTypes == null) {
            throw new NullPointerException("Null excludedTypes");
        }
        this.excludedTypes = excludedTypes;
    }

    @Override
    public Map<MasstransitRouteModel, Vehicle> getRoutes() {
        return routes;
    }

    @Override
    public Set<Type> getExcludedTypes() {
        return excludedTypes;
    }

    @Override
    public String toString() {
        return "FilteredBlock{"
                + "routes=" + routes + ", "
                + "excludedTypes=" + excludedTypes
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof FilteredBlock) {
            FilteredBlock that = (FilteredBlock) o;
            // Map equality compares entries and set equality ignores order, so the implementations
            // on either side need not match.
            return this.routes.equals(that.getRoutes())
                    && this.excludedTypes.equals(that.getExcludedTypes());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The fields mix as ((1000003 ^ routes) * 1000003) ^ excludedTypes in int arithmetic; with
        // an empty map and set, both hashing to 0, this is 1000003 * 1000003, which wraps to
        // -721379959.
        int h = 1;
        h *= 1000003;
        h ^= this.routes.hashCode();
        h *= 1000003;
        h ^= this.excludedTypes.hashCode();
        return h;
    }
}
