/*
 * Connects a RouteViewHolder to its card views. The constructor resolves nine views by id; seven
 * are checked against their declared widget type, while divider and error are taken as plain View.
 * Any missing id throws with the field name. unbind nulls all nine fields and is allowed once.
 */
package ru.yandex.yandexbus.inhouse.adapter.route.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.view.RouteView;

public class RouteViewHolder_ViewBinding implements Unbinder {
    private RouteViewHolder target;

    @UiThread
    public RouteViewHolder_ViewBinding(RouteViewHolder target, View source) {
        this.target = target;

        target.routeLayout = Utils.findRequiredViewAsType(source, R.id.route_layout, "field 'routeLayout'", RelativeLayout.class);
        target.routeName = Utils.findRequiredViewAsType(source, R.id.route_name, "field 'routeName'", TextView.class);
        target.departureAddress = Utils.findRequiredViewAsType(source, R.id.departure_address, "field 'departureAddress'", TextView.class);
        target.destinationAddress = Utils.findRequiredViewAsType(source, R.id.destination_address, "field 'destinationAddress'", TextView.class);
        target.travelTime = Utils.findRequiredViewAsType(source, R.id.travel_time, "field 'travelTime'", TextView.class);
        target.editMenu = Utils.findRequiredViewAsType(source, R.id.edit_menu, "field 'editMenu'", ImageView.class);
        target.routeView = Utils.findRequiredViewAsType(source, R.id.route_frame, "field 'routeView'", RouteView.class);
        // divider and error need no cast, so any View type in the layout is accepted for them.
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
        target.error = Utils.findRequiredView(source, R.id.error, "field 'error'");
    }

    @Override
    @CallSuper
    public void unbind() {
        RouteViewHolder target = this.target;
        // Clearing target before the fields makes a repeated unbind fail here rather than touch
        // the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.routeLayout = null;
        target.routeName = null;
        target.departureAddress = null;
        target.destinationAddress = null;
        target.travelTime = null;
        target.editMenu = null;
        target.routeView = null;
        target.divider = null;
        target.error = null;
    }
}
