/*
 * Collects data source bindings keyed by their query class. It is built through create() and
 * chained register() calls, and lets callers visit every binding.
 */
package ru.yandex.maps.toolkit.datasync.binding.registry;

import java.util.HashMap;
import java.util.Map;

import ru.yandex.maps.toolkit.datasync.binding.DataSourceBinding;
import ru.yandex.maps.toolkit.datasync.binding.Query;

import rx.functions.Action1;

public final class BindingRegistry {

    public final Map<Class, DataSourceBinding> bindings = new HashMap<>();

    public static BindingRegistry create() {
        return new BindingRegistry();
    }

    private BindingRegistry() { }

    public final <T, Q extends Query<T>> BindingRegistry register(DataSourceBinding<T, Q> binding) {
        // A second binding for the same query class replaces the first one.
        bindings.put(binding.getQueryClass(), binding);
        return this;
    }

    public final void forEach(Action1<DataSourceBinding> action) {
        // This iterates a HashMap, so the visiting order is unspecified.
        for (DataSourceBinding it : bindings.values()) {
            action.call(it);
        }
    }
}
