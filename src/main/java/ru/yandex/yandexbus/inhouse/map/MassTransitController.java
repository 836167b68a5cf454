/*
 * Holds mass transit vehicle state for the map: subjects for vehicle add and tap events, plus
 * three properties whose values live in the outer class's fields. Each property's shouldEmit
 * stores the incoming value and always returns true, and its currentValue reads that field back.
 * The two filter properties tell a reset apart from an empty selection: passing the EMPTY_FILTER
 * instance stores an empty list, while any other empty collection is replaced by the one-element
 * IMPOSSIBLE_FILTER.
 */
package ru.yandex.yandexbus.inhouse.map;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import ru.yandex.yandexbus.inhouse.common.util.BehaviorSubjectProperty;
import ru.yandex.yandexbus.inhouse.common.util.Property;
import ru.yandex.yandexbus.inhouse.map.events.VehicleAddEvent;
import ru.yandex.yandexbus.inhouse.map.events.VehicleTapEvent;

import rx.subjects.PublishSubject;

public class MassTransitController {

    /**
     * Stored in place of an empty selection, so an empty selection never looks the same as a
     * reset.
     */
    private static final Collection<String> IMPOSSIBLE_FILTER =
            Collections.singletonList("impossible type or line filter");
    /**
     * Compared by identity, and a fresh ArrayList is not the same reference as any other empty
     * collection, including Collections.emptyList().
     */
    private static final Collection<String> EMPTY_FILTER = new ArrayList<>(0);

    public final PublishSubject<VehicleAddEvent> vehicleAddSubject = PublishSubject.create();
    public final PublishSubject<VehicleTapEvent> vehicleTapSubject = PublishSubject.create();
    public final Property<Boolean> vehicleVisibility = new VehicleVisibilityProperty();
    public final Property<Collection<String>> lineFilter = new LineFilterProperty();
    public final Property<Collection<String>> typeFilter = new TypeFilterProperty();

    private boolean vehicleVisible = true;
    /**
     * Start as empty lists, which is the same value a reset stores.
     */
    private Collection<String> lineFilterValue = Collections.emptyList();
    private Collection<String> typeFilterValue = Collections.emptyList();

    public void resetTypeFilter() {
        // Has to pass the EMPTY_FILTER instance itself, because an equal but different empty list
        // would be turned into IMPOSSIBLE_FILTER.
        typeFilter.setValue(EMPTY_FILTER);
    }

    public void resetLineFilter() {
        lineFilter.setValue(EMPTY_FILTER);
    }

    private class VehicleVisibilityProperty extends BehaviorSubjectProperty<Boolean> {

        @Override
        public final Boolean currentValue() {
            return vehicleVisible;
        }

        @Override
        public final boolean shouldEmit(Boolean value) {
            // Stores the value and emits even if it is unchanged.
            vehicleVisible = value;
            return true;
        }

    }

    private class LineFilterProperty extends BehaviorSubjectProperty<Collection<String>> {

        @Override
        public final Collection<String> currentValue() {
            return lineFilterValue;
        }

        @Override
        public final boolean shouldEmit(Collection<String> value) {
            // For example, resetLineFilter stores an empty list, setValue(new ArrayList<>())
            // stores IMPOSSIBLE_FILTER, and a list holding one line id is stored as given.
            lineFilterValue = EMPTY_FILTER == value ? Collections.emptyList() : value.isEmpty() ? IMPOSSIBLE_FILTER :  value;
            return true;
        }

    }

    private class TypeFilterProperty extends BehaviorSubjectProperty<Collection<String>> {

        @Override
        public final Collection<String> currentValue() {
            return typeFilterValue;
        }

        @Override
        public final boolean shouldEmit(Collection<String> value) {
            // Uses the same mapping as the line filter.
            typeFilterValue = EMPTY_FILTER == value ? Collections.emptyList() : value.isEmpty() ? IMPOSSIBLE_FILTER :  value;
            return true;
        }

    }

}
