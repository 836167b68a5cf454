/*
 * Connects a route card holder to its views. The constructor looks up each view by id inside
 * source and stores it in the matching holder field, and unbind clears those fields again. Each
 * lookup throws, naming the field, if the view is absent or, for the typed lookups, is of another
 * class. Only error is taken as a plain View. Binding and unbinding pair once per instance, since
 * unbind refuses a second call.
 */
package ru.yandex.yandexbus.inhouse.favorites.routes.adapter;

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

public class RouteItemDelegate$RouteItemViewHolder_ViewBinding implements Unbinder {
  private RouteItemDelegate.RouteItemViewHolder target;

  @UiThread
  public RouteItemDelegate$RouteItemViewHolder_ViewBinding(RouteItemDelegate.RouteItemViewHolder target,
      View source) {
    this.target = target;

    target.routeLayout = Utils.findRequiredViewAsType(source, R.id.route_layout, "field 'routeLayout'", RelativeLayout.class);
    target.routeName = Utils.findRequiredViewAsType(source, R.id.route_name, "field 'routeName'", TextView.class);
    target.departureAddress = Utils.findRequiredViewAsType(source, R.id.departure_address, "field 'departureAddress'", TextView.class);
    target.destinationAddress = Utils.findRequiredViewAsType(source, R.id.destination_address, "field 'destinationAddress'", TextView.class);
    target.travelTime = Utils.findRequiredViewAsType(source, R.id.travel_time, "field 'travelTime'", TextView.class);
    target.editMenu = Utils.findRequiredViewAsType(source, R.id.edit_menu, "field 'editMenu'", ImageView.class);
    target.routeFrame = Utils.findRequiredViewAsType(source, R.id.route_frame, "field 'routeFrame'", RouteView.class);
    target.error = Utils.findRequiredView(source, R.id.error, "field 'error'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is nulled before the fields are cleared, so a second unbind hits the check and throws
    // instead of clearing twice.
    RouteItemDelegate.RouteItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.routeLayout = null;
    target.routeName = null;
    target.departureAddress = null;
    target.destinationAddress = null;
    target.travelTime = null;
    target.editMenu = null;
    target.routeFrame = null;
    target.error = null;
  }
}
