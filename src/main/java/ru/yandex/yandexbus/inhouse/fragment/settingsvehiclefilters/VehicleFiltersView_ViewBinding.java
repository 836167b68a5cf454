package ru.yandex.yandexbus.inhouse.fragment.settingsvehiclefilters;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;

/**
 * Assigns the toolbar and recycler from the source view by id and, on unbind, clears both fields
 * and forgets the target.
 */
public class VehicleFiltersView_ViewBinding implements Unbinder {
    private VehicleFiltersView target;

    public VehicleFiltersView_ViewBinding(VehicleFiltersView target, View source) {
        this.target = target;

        target.toolbar = (Toolbar) source.findViewById(R.id.toolbar);
        target.recyclerView = (RecyclerView) source.findViewById(R.id.recycler_view);
    }

    @Override
    public void unbind() {
        VehicleFiltersView target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.recyclerView = null;
    }
}
