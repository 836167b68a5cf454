/*
 * Holds routes with their vehicles plus the transport types that filtering left out, computed once
 * when the block is created.
 */
package ru.yandex.yandexbus.inhouse.route.variants.block;

import android.os.Parcelable;

import java.util.Map;
import java.util.Set;

import ru.yandex.yandexbus.inhouse.fragment.route.FiltersSelector;
import ru.yandex.yandexbus.inhouse.model.Type;
import ru.yandex.yandexbus.inhouse.model.Vehicle;
import ru.yandex.yandexbus.inhouse.model.route.MasstransitRouteModel;

public abstract class FilteredBlock implements Parcelable, EtaBlock {
    public static FilteredBlock create(Map<MasstransitRouteModel, Vehicle> routesWithForecats, Set<Type> filters) {
        // The excluded types are derived from the given filters and the map's routes, so the block
        // stores that result rather than the filters. A null map throws here on keySet().
        return new AutoValue_FilteredBlock(routesWithForecats, FiltersSelector.findExcludedTypes(filters, routesWithForecats.keySet()));
    }

    public abstract Map<MasstransitRouteModel, Vehicle> getRoutes();

    public abstract Set<Type> getExcludedTypes();
}
