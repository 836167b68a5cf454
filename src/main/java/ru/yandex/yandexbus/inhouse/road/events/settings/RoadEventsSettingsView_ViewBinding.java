/*
 * Assigns the view's list and toolbar fields by looking up their ids in the given root, and clears
 * them on unbind.
 */
package ru.yandex.yandexbus.inhouse.road.events.settings;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;

public class RoadEventsSettingsView_ViewBinding implements Unbinder {

    private RoadEventsSettingsView target;

    public RoadEventsSettingsView_ViewBinding(RoadEventsSettingsView target, View source) {
        this.target = target;

        // findViewById returns null when the id is absent from the layout, leaving the field null.
        target.recyclerView = (RecyclerView) source.findViewById(R.id.settings_road_events_container);
        target.toolbar = (Toolbar) source.findViewById(R.id.toolbar);
    }

    @Override
    public void unbind() {
        RoadEventsSettingsView target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.toolbar = null;
    }
}
