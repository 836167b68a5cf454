/*
 * Set helpers over vehicle types used by route filters. One finds which avoided types the routes
 * actually use; the other finds which avoided types are not also accepted.
 */
package ru.yandex.yandexbus.inhouse.fragment.route;

import android.support.annotation.NonNull;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ru.yandex.yandexbus.inhouse.model.Type;
import ru.yandex.yandexbus.inhouse.model.route.MasstransitRouteModel;

public class FiltersSelector {

    static Set<Type> collectTypes(@NonNull List<Type> avoidTypes, @NonNull List<MasstransitRouteModel> masstransitRouteModels) {
        Set<Type> result = new HashSet<>();
        for (MasstransitRouteModel route : masstransitRouteModels) {

            // Walking sections are skipped. Each transport type is mapped to Type by enum name, so
            // a name with no Type constant throws, and only types in avoidTypes are kept. Example:
            // avoid {A, B} with one route using A and C gives {A}.
            Stream.of(route.getRouteSections())
                    .filter(section -> ! section.isWalk())
                    .flatMap(section -> Stream.of(section.getTransportTypes()).map(t -> Type.valueOf(t.name())))
                    .filter((Type type) -> avoidTypes.contains(type))
                    .forEach(type -> { result.add(type); });
        }

        return result;
    }

    /**
     * The vehicle types that the filters leave out: the avoided ones that are not also accepted.
     */
    public static Set<Type> select(@NonNull List<Type> avoidTypes, @NonNull List<Type> acceptTypes) {
        Set<Type> result = new HashSet<>(avoidTypes);
        result.removeAll(acceptTypes);
        return result;
    }

    public static Set<Type> findExcludedTypes(@NonNull Set<Type> avoidTypes, @NonNull Set<MasstransitRouteModel> masstransitRouteModels) {
        // Copies both sets into lists only to match the signature of collectTypes; an empty route
        // set gives an empty result.
        return collectTypes(new ArrayList<>(avoidTypes), new ArrayList<>(masstransitRouteModels));
    }
}
