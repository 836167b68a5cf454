/*
 * Saves the presenter's four Icepick-marked fields into a Bundle and restores them, each keyed by
 * its field name through the shared HELPER. restore returns at once on a null bundle, so a fresh
 * presenter keeps its field initializers. save writes the superclass state before the fields, and
 * restore reads the fields before the superclass state.
 */
package ru.yandex.yandexbus.inhouse.route.filters;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

import ru.yandex.yandexbus.inhouse.common.util.BooleanProperty;

public class RouteVehicleFiltersPresenter$$Icepick<T extends RouteVehicleFiltersPresenter> extends Injector.Object<T> {
    private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();

    private static final Injector.Helper HELPER = new Injector.Helper("ru.yandex.yandexbus.inhouse.route.filters.RouteVehicleFiltersPresenter$$Icepick.", BUNDLERS);

    @Override
    public void restore(T target, Bundle state) {
        if (state == null) {
            return;
        }
        // The cast matches the field's HashMap type; the map is stored with putSerializable in
        // save, so it is read back with getSerializable here.
        target.filtersState = (java.util.HashMap<ru.yandex.yandexbus.inhouse.model.VehicleType, ru.yandex.yandexbus.inhouse.account.settings.State>) HELPER.getSerializable(state, "filtersState");
        target.sync = HELPER.getBoolean(state, "sync");
        target.init = HELPER.getBoolean(state, "init");
        // The expanded flag travels as a Parcelable, so a restored presenter resumes with the list
        // collapsed or expanded as it was.
        target.expandedProperty = (BooleanProperty) HELPER.getParcelable(state, "expandedProperty");
        super.restore(target, state);
    }

    @Override
    public void save(T target, Bundle state) {
        super.save(target, state);
        HELPER.putSerializable(state, "filtersState", target.filtersState);
        HELPER.putBoolean(state, "sync", target.sync);
        HELPER.putBoolean(state, "init", target.init);
        HELPER.putParcelable(state, "expandedProperty", target.expandedProperty);
    }
}
