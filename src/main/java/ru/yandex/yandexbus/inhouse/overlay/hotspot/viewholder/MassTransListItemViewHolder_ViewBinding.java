/*
 * Performs the view lookups for MassTransListItemViewHolder. The constructor resolves each bound
 * id inside the source view and stores the result in the holder's public fields, and unbind clears
 * them again. Each lookup is required, so a missing view or a view of the wrong class throws at
 * binding time instead of leaving a null field. The binding keeps its target until unbind, which
 * is allowed exactly once.
 */
package ru.yandex.yandexbus.inhouse.overlay.hotspot.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class MassTransListItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards means the bindings are already
     * cleared.
     */
    private MassTransListItemViewHolder target;

    @UiThread
    public MassTransListItemViewHolder_ViewBinding(MassTransListItemViewHolder target, View source) {
        this.target = target;
        // Plain View fields need no type check; the AsType lookups below also verify and cast to
        // the field's class. The description string is used in the error message when a view is
        // missing.
        target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
        target.iconContainer = Utils.findRequiredViewAsType(source, R.id.vehicle_icon_container, "field 'iconContainer'", FrameLayout.class);
        target.bookmarkButton = Utils.findRequiredViewAsType(source, R.id.bookmark_icon, "field 'bookmarkButton'", ImageButton.class);
        target.bookmarkButtonPlaceholder = Utils.findRequiredView(source, R.id.bookmark_icon_placeholder, "field 'bookmarkButtonPlaceholder'");
        target.name = Utils.findRequiredViewAsType(source, R.id.vehicle_name, "field 'name'", TextView.class);
        target.vehicleLayout = Utils.findRequiredView(source, R.id.vehicle_layout, "field 'vehicleLayout'");
        target.containerFrequency = Utils.findRequiredViewAsType(source, R.id.vehicle_container_frequency, "field 'containerFrequency'", LinearLayout.class);
        target.vehicleFrequency1 = Utils.findRequiredViewAsType(source, R.id.vehicle_frequency1, "field 'vehicleFrequency1'", TextView.class);
        target.vehicleFrequency2 = Utils.findRequiredViewAsType(source, R.id.vehicle_frequency2, "field 'vehicleFrequency2'", TextView.class);
        target.vehicleFrequency3 = Utils.findRequiredViewAsType(source, R.id.vehicle_frequency3, "field 'vehicleFrequency3'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MassTransListItemViewHolder target = this.target;
        if (target == null) {
            // A second unbind fails loudly instead of doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the target and nulling each bound field lets the views be garbage-collected
        // while the holder is still referenced. root is left alone because it is not a bound
        // field.
        this.target = null;
        target.separator = null;
        target.iconContainer = null;
        target.bookmarkButton = null;
        target.bookmarkButtonPlaceholder = null;
        target.name = null;
        target.vehicleLayout = null;
        target.containerFrequency = null;
        target.vehicleFrequency1 = null;
        target.vehicleFrequency2 = null;
        target.vehicleFrequency3 = null;
    }
}
