/*
 * Connects the seven view fields of TransitItemDelegate.ViewHolder to the child views of an
 * inflated row, and unbind clears them again. The constructor looks up each view by id with
 * Utils.findRequiredView, which throws when the id is missing and uses the field name in the
 * message. The typed lookups also check the view's class. unbind may run once, on the UI thread.
 */
package ru.yandex.yandexbus.inhouse.search.list.delegates;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class TransitItemDelegate$ViewHolder_ViewBinding implements Unbinder {
    private TransitItemDelegate.ViewHolder holder;

    @UiThread
    public TransitItemDelegate$ViewHolder_ViewBinding(TransitItemDelegate.ViewHolder holder, View view) {
        // The stored holder lets unbind reach the same fields, and a null here marks the binding
        // as already released.
        this.holder = holder;
        holder.travelTime = Utils.findRequiredView(view, R.id.travel_time, "field 'travelTime'");
        holder.routeFrame = Utils.findRequiredView(view, R.id.route_frame, "field 'routeFrame'");
        holder.menu = Utils.findRequiredView(view, R.id.edit_menu, "field 'menu'");
        holder.routeName = Utils.findRequiredViewAsType(view, R.id.route_name, "field 'routeName'", TextView.class);
        holder.routeType = Utils.findRequiredViewAsType(view, R.id.route_type, "field 'routeType'", ImageView.class);
        holder.departure = Utils.findRequiredViewAsType(view, R.id.departure_address, "field 'departure'", TextView.class);
        holder.destination = Utils.findRequiredViewAsType(view, R.id.destination_address, "field 'destination'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TransitItemDelegate.ViewHolder holder = this.holder;
        // A second unbind finds no holder and throws instead of silently doing nothing.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The holder reference is dropped before the fields are cleared, so the binding counts as
        // released even though this method keeps a local copy.
        this.holder = null;

        holder.travelTime = null;
        holder.routeFrame = null;
        holder.menu = null;
        holder.routeName = null;
        holder.routeType = null;
        holder.departure = null;
        holder.destination = null;
    }
}
