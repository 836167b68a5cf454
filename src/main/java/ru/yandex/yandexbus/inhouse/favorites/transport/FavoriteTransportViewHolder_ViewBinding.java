/*
 * Binds a FavoriteTransportViewHolder's route name, vehicle type icon, departure, destination and
 * menu icon fields to views looked up by id in the item view. unbind nulls those fields and
 * forgets the holder; a second call throws IllegalStateException.
 */
package ru.yandex.yandexbus.inhouse.favorites.transport;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;

public final class FavoriteTransportViewHolder_ViewBinding implements Unbinder {
  private FavoriteTransportViewHolder target;

  public FavoriteTransportViewHolder_ViewBinding(FavoriteTransportViewHolder target, View source) {
    this.target = target;

    // findViewById returns null when the layout lacks the id, leaving that field null.
    target.routeName = (TextView) source.findViewById(R.id.route_name);
    target.vehicleTypeIcon = (ImageView) source.findViewById(R.id.vehicle_type_icon);
    target.departure = (TextView) source.findViewById(R.id.departure_address);
    target.destination = (TextView) source.findViewById(R.id.destination_address);
    target.menuImage = (ImageView) source.findViewById(R.id.menu_image);
  }

  @Override
  public void unbind() {
    FavoriteTransportViewHolder target = this.target;
    // Clearing target first makes any repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.routeName = null;
    target.vehicleTypeIcon = null;
    target.departure = null;
    target.destination = null;
    target.menuImage = null;
  }
}
