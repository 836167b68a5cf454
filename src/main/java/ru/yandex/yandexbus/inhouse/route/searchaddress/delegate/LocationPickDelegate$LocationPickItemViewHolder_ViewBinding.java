/*
 * Gives the location pick row holder its my-location button, show-on-map button and map icon, each
 * found by id under the row view. unbind drops the three references once and throws if the
 * bindings are already cleared. Unlike the other bindings here, this class is not final, so its
 * unbind can be overridden.
 */
package ru.yandex.yandexbus.inhouse.route.searchaddress.delegate;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;

public class LocationPickDelegate$LocationPickItemViewHolder_ViewBinding implements Unbinder {
  private LocationPickDelegate.LocationPickItemViewHolder target;

  public LocationPickDelegate$LocationPickItemViewHolder_ViewBinding(LocationPickDelegate.LocationPickItemViewHolder target, View source) {
    this.target = target;

    target.myLocation = source.findViewById(R.id.user_location_button);
    target.showOnMap = source.findViewById(R.id.select_on_map_button);
    target.showOnMapIcon = (ImageView) source.findViewById(R.id.select_on_map_icon);
  }

  @Override
  public void unbind() {
    LocationPickDelegate.LocationPickItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myLocation = null;
    target.showOnMap = null;
    target.showOnMapIcon = null;
  }
}
