/*
 * Wires the view holder of RouteItemDelegate to the views of one inflated route card, and later
 * detaches it. The constructor finds each view by its id inside source and stores it in the
 * matching holder field. unbind reverses this by nulling the same fields. Because the holder is
 * kept in target and cleared on unbind, each binding can be unbound only once.
 */
package ru.yandex.yandexbus.inhouse.fragment.routesetup.delegate;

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
  public RouteItemDelegate$RouteItemViewHolder_ViewBinding(RouteItemDelegate.RouteItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the requested
    // class, and the quoted field name goes into that error message.
    target.routeLayout = Utils.findRequiredViewAsType(source, R.id.route_layout, "field 'routeLayout'", RelativeLayout.class);
    target.routeName = Utils.findRequiredViewAsType(source, R.id.route_name, "field 'routeName'", TextView.class);
    target.departureAddress = Utils.findRequiredViewAsType(source, R.id.departure_address, "field 'departureAddress'", TextView.class);
    target.destinationAddress = Utils.findRequiredViewAsType(source, R.id.destination_address, "field 'destinationAddress'", TextView.class);
    target.travelTime = Utils.findRequiredViewAsType(source, R.id.travel_time, "field 'travelTime'", TextView.class);
    target.editMenu = Utils.findRequiredViewAsType(source, R.id.edit_menu, "field 'editMenu'", ImageView.class);
    target.routeView = Utils.findRequiredViewAsType(source, R.id.route_frame, "field 'routeView'", RouteView.class);
    // error and divider are fetched as plain views, with no type cast.
    target.error = Utils.findRequiredView(source, R.id.error, "field 'error'");
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RouteItemDelegate.RouteItemViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind call hits this check and throws
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.routeLayout = null;
    target.routeName = null;
    target.departureAddress = null;
    target.destinationAddress = null;
    target.travelTime = null;
    target.editMenu = null;
    target.routeView = null;
    target.error = null;
    target.divider = null;
  }
}
