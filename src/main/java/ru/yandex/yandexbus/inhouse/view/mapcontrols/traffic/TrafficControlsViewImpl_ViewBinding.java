/*
 * Wires a TrafficControlsViewImpl to its layout by looking up the traffic button, level text and
 * progress view by id and storing them in the target's fields. unbind clears those fields again
 * and may run only once for each binding.
 */
package ru.yandex.yandexbus.inhouse.view.mapcontrols.traffic;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.ui.main.map.MapControlButton;

public final class TrafficControlsViewImpl_ViewBinding implements Unbinder {
    private TrafficControlsViewImpl target;

    public TrafficControlsViewImpl_ViewBinding(TrafficControlsViewImpl target, View source) {
        this.target = target;

        // The casts assume these ids hold those widget types; an id absent from the layout leaves
        // its field null.
        target.jamsButton = (MapControlButton) source.findViewById(R.id.traffic_button);
        target.jamsLevel = (TextView) source.findViewById(R.id.traffic_level);
        target.jamsLayout = source.findViewById(R.id.traffic_progress);
    }

    @Override
    public final void unbind() {
        TrafficControlsViewImpl target = this.target;
        // A second unbind finds the target already cleared and throws instead of running twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.jamsButton = null;
        target.jamsLevel = null;
        target.jamsLayout = null;
    }
}
