/*
 * Connects each view field of a favourite route card holder to its layout view by id, then lets
 * those links be cleared. The constructor finds every required view in the source view and stores
 * it on the holder, so a missing id or a wrong view type fails when the card is bound rather than
 * when it is first used. The unbind method nulls the same eight fields and drops the holder
 * reference, and it may run only once.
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

public class FavoriteRoutesListAdapter$RouteViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. It becomes null after unbind, which is how a second
   * unbind call is detected.
   */
  private FavoriteRoutesListAdapter.RouteViewHolder target;

  @UiThread
  public FavoriteRoutesListAdapter$RouteViewHolder_ViewBinding(FavoriteRoutesListAdapter.RouteViewHolder target,
      View source) {
    this.target = target;

    target.routeLayout = Utils.findRequiredViewAsType(source, R.id.route_layout, "field 'routeLayout'", RelativeLayout.class);
    target.routeName = Utils.findRequiredViewAsType(source, R.id.route_name, "field 'routeName'", TextView.class);
    target.departureAddress = Utils.findRequiredViewAsType(source, R.id.departure_address, "field 'departureAddress'", TextView.class);
    target.destinationAddress = Utils.findRequiredViewAsType(source, R.id.destination_address, "field 'destinationAddress'", TextView.class);
    target.travelTime = Utils.findRequiredViewAsType(source, R.id.travel_time, "field 'travelTime'", TextView.class);
    target.editMenu = Utils.findRequiredViewAsType(source, R.id.edit_menu, "field 'editMenu'", ImageView.class);
    target.routeFrame = Utils.findRequiredViewAsType(source, R.id.route_frame, "field 'routeFrame'", RouteView.class);
    // The error view is kept as a plain View, so no type check or cast applies to it.
    target.error = Utils.findRequiredView(source, R.id.error, "field 'error'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the field into a local lets it be cleared before the views are, so a repeated call
    // throws instead of clearing the fields again.
    FavoriteRoutesListAdapter.RouteViewHolder target = this.target;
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
