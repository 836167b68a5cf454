/*
 * Connects the seven fields of a TransitViewHolder to the views of a route row by id, and sets
 * them all back to null on unbind. travelTime, routeFrame and menu are looked up as plain Views,
 * and the rest as TextView or ImageView. A missing id or a wrong view class fails during binding,
 * before the holder's constructor goes on to hide the three plain blocks.
 */
package ru.yandex.yandexbus.inhouse.adapter.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;

public class SearchTransitAdapter$TransitViewHolder_ViewBinding implements Unbinder {
    private SearchTransitAdapter.TransitViewHolder target;

    @UiThread
    public SearchTransitAdapter$TransitViewHolder_ViewBinding(SearchTransitAdapter.TransitViewHolder target, View source) {
        this.target = target;

        // These three need no cast, because the holder only changes their visibility.
        target.travelTime = butterknife.internal.Utils.findRequiredView(source, R.id.travel_time, "field 'travelTime'");
        target.routeFrame = butterknife.internal.Utils.findRequiredView(source, R.id.route_frame, "field 'routeFrame'");
        target.menu = butterknife.internal.Utils.findRequiredView(source, R.id.edit_menu, "field 'menu'");
        target.routeName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.route_name, "field 'routeName'", TextView.class);
        target.routeType = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.route_type, "field 'routeType'", ImageView.class);
        target.departure = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.departure_address, "field 'departure'", TextView.class);
        target.destination = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.destination_address, "field 'destination'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchTransitAdapter.TransitViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target first makes a repeated unbind throw instead of clearing the fields a
        // second time.
        this.target = null;

        target.travelTime = null;
        target.routeFrame = null;
        target.menu = null;
        target.routeName = null;
        target.routeType = null;
        target.departure = null;
        target.destination = null;
    }
}
