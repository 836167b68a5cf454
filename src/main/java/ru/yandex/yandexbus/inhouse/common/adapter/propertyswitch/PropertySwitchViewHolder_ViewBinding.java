/*
 * ButterKnife Unbinder for the switch holder. The constructor looks up the icon, title and switch
 * views by id and assigns them to the holder's fields. unbind clears those fields once and throws
 * on any later call.
 */
package ru.yandex.yandexbus.inhouse.common.adapter.propertyswitch;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;

public final class PropertySwitchViewHolder_ViewBinding implements Unbinder {

    private PropertySwitchViewHolder target;

    public PropertySwitchViewHolder_ViewBinding(final PropertySwitchViewHolder target, final View source) {
        this.target = target;

        target.icon = (AppCompatImageView) source.findViewById(R.id.icon);
        target.title = (TextView) source.findViewById(R.id.title);
        // The switch is looked up under the id value, not a switch-named id.
        target.switchView = (SwitchCompat) source.findViewById(R.id.value);
    }

    @Override
    public final void unbind() {
        final PropertySwitchViewHolder target = this.target;
        // Target is null only after an earlier unbind, so a repeated call fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Target is cleared before the fields, so the check above catches every repeat.
            this.target = null;

            target.icon = null;
            target.title = null;
            target.switchView = null;
        }
    }
}
