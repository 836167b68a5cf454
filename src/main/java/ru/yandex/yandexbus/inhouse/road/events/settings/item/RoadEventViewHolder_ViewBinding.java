/*
 * Wires a RoadEventViewHolder's four view fields to views looked up by id in the source view, and
 * clears them again on unbind. The target reference also acts as a guard: unbind nulls it, so a
 * second unbind throws IllegalStateException.
 */
package ru.yandex.yandexbus.inhouse.road.events.settings.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;

public class RoadEventViewHolder_ViewBinding implements Unbinder {
    private RoadEventViewHolder target;

    public RoadEventViewHolder_ViewBinding(RoadEventViewHolder target, View source) {
        this.target = target;

        target.icon = (ImageView) source.findViewById(R.id.icon);
        target.title = (TextView) source.findViewById(R.id.title);
        target.settingSwitch = (SwitchCompat) source.findViewById(R.id.value);
        // The disabled view is kept as a plain View, so no cast is needed.
        target.disabled = source.findViewById(R.id.disabled);
    }

    @Override
    public void unbind() {
        RoadEventViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon = null;
        target.title = null;
        target.settingSwitch = null;
        target.disabled = null;
    }
}
