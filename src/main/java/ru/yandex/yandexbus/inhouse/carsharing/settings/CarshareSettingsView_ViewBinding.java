/*
 * Connects CarshareSettingsView's fields to the views inside the given root. The constructor looks
 * up the recycler, error view, spinner and toolbar by id, and unbind clears them so the view stops
 * holding them.
 */
package ru.yandex.yandexbus.inhouse.carsharing.settings;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;

public final class CarshareSettingsView_ViewBinding implements Unbinder {
  private CarshareSettingsView target;

  public CarshareSettingsView_ViewBinding(CarshareSettingsView target, View source) {
    this.target = target;

    // findViewById returns null for an id missing from the layout. A view of a different class
    // under this id throws ClassCastException at the cast.
    target.recyclerView = (RecyclerView) source.findViewById(R.id.recycler_view);
    target.loadErrorView =
        source.findViewById(R.id.settings_carshare_load_error);
    target.loadSpinnerView =
        source.findViewById(R.id.settings_carshare_load_spinner);
    target.toolbar =
        (Toolbar) source.findViewById(R.id.toolbar);
  }

  @Override
  public final void unbind() {
    CarshareSettingsView target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so any later call fails the check above.
    this.target = null;

    target.recyclerView = null;
    target.loadErrorView = null;
    target.loadSpinnerView = null;
    target.toolbar = null;
  }
}
