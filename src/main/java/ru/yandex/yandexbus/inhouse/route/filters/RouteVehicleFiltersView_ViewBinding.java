/*
 * Binds the three views of RouteVehicleFiltersView by id on construction and clears them on
 * unbind. A second unbind throws IllegalStateException, because the first one sets target to null.
 */
package ru.yandex.yandexbus.inhouse.route.filters;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;

public class RouteVehicleFiltersView_ViewBinding implements Unbinder {
    private RouteVehicleFiltersView target;

    public RouteVehicleFiltersView_ViewBinding(RouteVehicleFiltersView target, View source) {
        this.target = target;

        // findViewById returns null for an id missing from the inflated layout, leaving that field
        // null.
        target.toolbar = (Toolbar) source.findViewById(R.id.toolbar);
        target.doneButton = source.findViewById(R.id.done_button);
        target.recyclerView = (RecyclerView) source.findViewById(R.id.vehicle_filters_list);
    }

    @Override
    public void unbind() {
        RouteVehicleFiltersView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call fail at the null check above.
        this.target = null;

        target.toolbar = null;
        target.doneButton = null;
        target.recyclerView = null;
    }
}
