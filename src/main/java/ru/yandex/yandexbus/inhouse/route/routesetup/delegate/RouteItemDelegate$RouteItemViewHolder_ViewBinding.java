/*
 * Binds the nine views of a route card into a RouteItemViewHolder and clears them again. The
 * constructor looks up each view by id inside the card's root and assigns it to the matching
 * public field. unbind nulls every field and throws if it is called a second time.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup.delegate;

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
  /**
   * Holds the holder to clear on unbind; null marks a binding that is already cleared.
   */
  private RouteItemDelegate.RouteItemViewHolder viewHolder;

  @UiThread
  public RouteItemDelegate$RouteItemViewHolder_ViewBinding(final RouteItemDelegate.RouteItemViewHolder target,
      View source) {
    this.viewHolder = target;

    // Each required lookup throws if its id is missing from the card layout or the view has
    // another type, and names the field in the error.
    target.routeLayout = Utils.findRequiredViewAsType(source, R.id.route_layout, "field 'routeLayout'", RelativeLayout.class);
    target.routeName = Utils.findRequiredViewAsType(source, R.id.route_name, "field 'routeName'", TextView.class);
    target.departureAddress = Utils.findRequiredViewAsType(source, R.id.departure_address, "field 'departureAddress'", TextView.class);
    target.destinationAddress = Utils.findRequiredViewAsType(source, R.id.destination_address, "field 'destinationAddress'", TextView.class);
    target.travelTime = Utils.findRequiredViewAsType(source, R.id.travel_time, "field 'travelTime'", TextView.class);
    target.editMenu = Utils.findRequiredViewAsType(source, R.id.edit_menu, "field 'editMenu'", ImageView.class);
    target.routeView = Utils.findRequiredViewAsType(source, R.id.route_frame, "field 'routeView'", RouteView.class);
    // error and divider are taken as plain View with no type check; the holder uses only their
    // visibility.
    target.error = Utils.findRequiredView(source, R.id.error, "field 'error'");
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RouteItemDelegate.RouteItemViewHolder target = viewHolder;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // This is cleared before the fields, so a repeated unbind hits the exception above.
    viewHolder = null;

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
