/*
 * Binds the seven views of a FavoriteRouteItemDelegate.FavoriteRouteItemViewHolder: the root
 * layout, route name, both addresses, travel time, edit menu and error view. All are found by id
 * in the constructor, and unbind nulls each of them and the stored holder. A second unbind throws
 * because target is already null.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup.item.suggests;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class FavoriteRouteItemDelegate$FavoriteRouteItemViewHolder_ViewBinding implements Unbinder {
  private FavoriteRouteItemDelegate.FavoriteRouteItemViewHolder target;

  @UiThread
  public FavoriteRouteItemDelegate$FavoriteRouteItemViewHolder_ViewBinding(FavoriteRouteItemDelegate.FavoriteRouteItemViewHolder target, View source) {
    this.target = target;

    // The root field is read from the route_layout id as a ViewGroup. The field name and the id
    // differ, so renaming one side means updating this lookup.
    target.root = Utils.findRequiredViewAsType(source, R.id.route_layout, "field 'root'", ViewGroup.class);
    target.routeName = Utils.findRequiredViewAsType(source, R.id.route_name, "field 'routeName'", TextView.class);
    target.departureAddress = Utils.findRequiredViewAsType(source, R.id.departure_address, "field 'departureAddress'", TextView.class);
    target.destinationAddress = Utils.findRequiredViewAsType(source, R.id.destination_address, "field 'destinationAddress'", TextView.class);
    target.travelTime = Utils.findRequiredViewAsType(source, R.id.travel_time, "field 'travelTime'", TextView.class);
    target.editMenu = Utils.findRequiredViewAsType(source, R.id.edit_menu, "field 'editMenu'", ImageView.class);
    // error is fetched with findRequiredView and has no type check, so any view type works for
    // this id.
    target.error = Utils.findRequiredView(source, R.id.error, "field 'error'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteRouteItemDelegate.FavoriteRouteItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.routeName = null;
    target.departureAddress = null;
    target.destinationAddress = null;
    target.travelTime = null;
    target.editMenu = null;
    target.error = null;
  }
}
