/*
 * Wraps one non-null list of walking routes, with equality, hash and text taken from that list.
 */
package ru.yandex.yandexbus.inhouse.route.variants.block;

import java.util.List;

import ru.yandex.yandexbus.inhouse.model.route.PedestrianRouteModel;

/**
 * Value part of PedestrianBlock that AutoValue would generate: the fields, their null checks, equality over them
 * and toString; AutoValue_PedestrianBlock adds the parcel code.
 */
abstract class $AutoValue_PedestrianBlock extends PedestrianBlock {

    private final List<PedestrianRouteModel> pedestrianRoutes;

    /**
     * Null throws here, so getPedestrianRoutes never returns null; an empty list is accepted.
     */
    $AutoValue_PedestrianBlock(List<PedestrianRouteModel> pedestrianRoutes) {
        if (pedestrianRoutes == null) {
            throw new NullPointerException("Null pedestrianRoutes");
        }
        this.pedestrianRoutes = pedestrianRoutes;
    }

    @Override
    public List<PedestrianRouteModel> getPedestrianRoutes() {
        return pedestrianRoutes;
    }

    @Override
    public String toString() {
        return "PedestrianBlock{"
                + "pedestrianRoutes=" + pedestrianRoutes
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // List equality goes element by element in order, so the same routes in another order make
        // a different block.
        if (o instanceof PedestrianBlock) {
            PedestrianBlock that = (PedestrianBlock) o;
            return this.pedestrianRoutes.equals(that.getPedestrianRoutes());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // An empty list hashes to 1, so the block's hash is then 1000003 ^ 1, which is 1000002.
        int h = 1;
        h *= 1000003;
        h ^= this.pedestrianRoutes.hashCode();
        return h;
    }
}
