/*
 * Holds the route list of an other-routes block as a value object that rejects a null list. Its
 * equality, hash and text form are based only on that list.
 */
package ru.yandex.yandexbus.inhouse.route.variants.block;

import java.util.List;

import ru.yandex.yandexbus.inhouse.model.route.MasstransitRouteModel;

final class AutoValue_OtherRoutesBlock extends OtherRoutesBlock {

    private final List<MasstransitRouteModel> routes;

    AutoValue_OtherRoutesBlock(
            List<MasstransitRouteModel> routes) {
        // Failing here on a null list lets getRoutes, equals and hashCode use routes without null
        // checks.
        if (routes == null) {
            throw new NullPointerException("Null routes");
        }
        // The caller's list is kept as given, not copied, so later changes to it show through this
        // block.
        this.routes = routes;
    }

    @Override
    public List<MasstransitRouteModel> getRoutes() {
        return routes;
    }

    @Override
    public String toString() {
        return "OtherRoutesBlock{"
                + "routes=" + routes
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equals any OtherRoutesBlock, not only this class, whose getRoutes list is equal.
        if (o instanceof OtherRoutesBlock) {
            OtherRoutesBlock that = (OtherRoutesBlock) o;
            return (this.routes.equals(that.getRoutes()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, multiplies by 1000003 and XORs in the list's hash; a list hash of 0 gives
        // 1000003.
        int h = 1;
        h *= 1000003;
        h ^= this.routes.hashCode();
        return h;
    }
}
