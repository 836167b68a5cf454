/*
 * Binds and releases the four view fields of RailwayDelegate.ViewHolder. The constructor finds the
 * separator, the vehicle icon container, the name view and the time view in the item view. unbind
 * sets all four, and the holder reference, to null.
 */
package ru.yandex.yandexbus.inhouse.stop.open.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class RailwayDelegate$ViewHolder_ViewBinding implements Unbinder {

    private RailwayDelegate.ViewHolder holder;

    @UiThread
    public RailwayDelegate$ViewHolder_ViewBinding(RailwayDelegate.ViewHolder target, View source) {
        holder = target;
        // Each required lookup throws if its id is missing, and the typed lookups also throw if
        // the view has another class.
        target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
        target.iconContainer = Utils.findRequiredViewAsType(source, R.id.vehicle_icon_container, "field 'iconContainer'",
                FrameLayout.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.vehicle_name, "field 'name'", TextView.class);
        target.vehicleTime = Utils.findRequiredViewAsType(source, R.id.vehicle_time, "field 'vehicleTime'",
                TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RailwayDelegate.ViewHolder viewHolder = holder;
        // Null means the bindings were already cleared, so a repeated unbind throws.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            holder = null;
            viewHolder.separator = null;
            viewHolder.iconContainer = null;
            viewHolder.name = null;
            viewHolder.vehicleTime = null;
        }
    }

}
