/*
 * Connects a RouteViewHolder to the nine child views of one route card, and releases them later.
 * The constructor fetches each view by resource id into the holder's fields. Seven of them are
 * checked against a concrete class, while divider and error are taken as plain View. unbind nulls
 * all nine, and it can run only once per binding instance.
 */
package ru.yandex.yandexbus.inhouse.adapter;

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

public class StoredRoutesAndAddressHistoryListAdapter$RouteViewHolder_ViewBinding implements Unbinder {
  private StoredRoutesAndAddressHistoryListAdapter.RouteViewHolder target;

  @UiThread
  public StoredRoutesAndAddressHistoryListAdapter$RouteViewHolder_ViewBinding(StoredRoutesAndAddressHistoryListAdapter.RouteViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source, so a layout lacking any of these ids
    // fails during holder construction rather than later at bind time.
    target.routeLayout = Utils.findRequiredViewAsType(source, R.id.route_layout, "field 'routeLayout'", RelativeLayout.class);
    target.routeName = Utils.findRequiredViewAsType(source, R.id.route_name, "field 'routeName'", TextView.class);
    target.departureAddress = Utils.findRequiredViewAsType(source, R.id.departure_address, "field 'departureAddress'", TextView.class);
    target.destinationAddress = Utils.findRequiredViewAsType(source, R.id.destination_address, "field 'destinationAddress'", TextView.class);
    target.travelTime = Utils.findRequiredViewAsType(source, R.id.travel_time, "field 'travelTime'", TextView.class);
    target.editMenu = Utils.findRequiredViewAsType(source, R.id.edit_menu, "field 'editMenu'", ImageView.class);
    // The resource id here is route_frame while the field is routeView; the id decides which view
    // is bound, and that view must be a RouteView.
    target.routeView = Utils.findRequiredViewAsType(source, R.id.route_frame, "field 'routeView'", RouteView.class);
    // findRequiredView does no type check, which suits fields declared as plain View, but it still
    // throws when the id is absent.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.error = Utils.findRequiredView(source, R.id.error, "field 'error'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StoredRoutesAndAddressHistoryListAdapter.RouteViewHolder target = this.target;
    // Clearing this.target before the fields makes the binding single-use; a repeated unbind
    // throws IllegalStateException.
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
