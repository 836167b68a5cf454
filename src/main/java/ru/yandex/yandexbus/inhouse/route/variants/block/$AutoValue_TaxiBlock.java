/*
 * Wraps one non-null list of taxi routes and bases equality, hash and text on it.
 */
package ru.yandex.yandexbus.inhouse.route.variants.block;

import java.util.List;

import ru.yandex.yandexbus.inhouse.model.route.TaxiRouteModel;

/**
 * Value part of TaxiBlock that AutoValue would generate: the fields, their null checks, equality over them
 * and toString; AutoValue_TaxiBlock adds the parcel code.
 */
abstract class $AutoValue_TaxiBlock extends TaxiBlock {

    private final List<TaxiRouteModel> taxiRoutes;

    /**
     * A null list throws; the list is kept as passed, so later changes to it alter equals and
     * hashCode.
     */
    $AutoValue_TaxiBlock(List<TaxiRouteModel> taxiRoutes) {
        if (taxiRoutes == null) {
            throw new NullPointerException("Null taxiRoutes");
        }
        this.taxiRoutes = taxiRoutes;
    }

    @Override
    public List<TaxiRouteModel> getTaxiRoutes() {
        return taxiRoutes;
    }

    @Override
    public String toString() {
        return "TaxiBlock{"
                + "taxiRoutes=" + taxiRoutes
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The order of the routes counts, since List equality compares element by element.
        if (o instanceof TaxiBlock) {
            TaxiBlock that = (TaxiBlock) o;
            return this.taxiRoutes.equals(that.getTaxiRoutes());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Only the list's hash varies the result, so blocks with equal lists always hash alike.
        int h = 1;
        h *= 1000003;
        h ^= this.taxiRoutes.hashCode();
        return h;
    }
}
