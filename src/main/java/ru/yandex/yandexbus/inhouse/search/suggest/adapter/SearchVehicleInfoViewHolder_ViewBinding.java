/*
 * Finds a route-name label, a bookmark checkbox and two more text views by id in a root view,
 * writes them into the holder's fields, and clears them all on unbind.
 */
package ru.yandex.yandexbus.inhouse.search.suggest.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;

public final class SearchVehicleInfoViewHolder_ViewBinding implements Unbinder {
  private SearchVehicleInfoViewHolder target;

  public SearchVehicleInfoViewHolder_ViewBinding(SearchVehicleInfoViewHolder target,
      View source) {
    this.target = target;

    target.routeName = (TextView) source.findViewById(R.id.route_name);
    target.bookmarkCheckBox = (CheckBox) source.findViewById(R.id.bookmark_checkbox);
    target.departure = (TextView) source.findViewById(R.id.departure);
    target.destination = (TextView) source.findViewById(R.id.destination);
  }

  @Override
  public final void unbind() {
    SearchVehicleInfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target marks this binding as spent, so a repeated unbind throws instead of touching
    // the holder again.
    this.target = null;

    target.routeName = null;
    target.bookmarkCheckBox = null;
    target.departure = null;
    target.destination = null;
  }
}
