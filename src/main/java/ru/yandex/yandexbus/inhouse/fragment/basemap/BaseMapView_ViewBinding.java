/*
 * Assigns each view field of a BaseMapView from the given layout by resource id, and clears those
 * fields again on unbind.
 */
package ru.yandex.yandexbus.inhouse.fragment.basemap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yandex.mapkit.mapview.MapView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.view.CompassButton;

public class BaseMapView_ViewBinding implements Unbinder {
  private BaseMapView target;

  @UiThread
  public BaseMapView_ViewBinding(BaseMapView target, View source) {
    this.target = target;

    // Required lookups throw with the quoted field name when the id is absent, and the AsType
    // variants also cast to the given class.
    target.compass = Utils.findRequiredViewAsType(source, R.id.map_compass_button, "field 'compass'", CompassButton.class);
    target.jamsButton = Utils.findRequiredViewAsType(source, R.id.jams_button, "field 'jamsButton'", ImageButton.class);
    target.zoomInButton = Utils.findRequiredView(source, R.id.zoom_in_button, "field 'zoomInButton'");
    target.zoomOutButton = Utils.findRequiredView(source, R.id.zoom_out_button, "field 'zoomOutButton'");
    target.myLocationMapButton = Utils.findRequiredView(source, R.id.my_location_map_button, "field 'myLocationMapButton'");
    target.jamsLevel = Utils.findRequiredViewAsType(source, R.id.jams_level, "field 'jamsLevel'", TextView.class);
    target.jamsLayout = Utils.findRequiredView(source, R.id.jams_layout, "field 'jamsLayout'");
    target.navigationButtons = Utils.findRequiredView(source, R.id.map_navigation_buttons, "field 'navigationButtons'");
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseMapView target = this.target;
    // The target is cleared before the fields, so a second unbind call fails here instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields are cleared; streams built in the BaseMapView constructor still hold the
    // views they were created from.
    target.compass = null;
    target.jamsButton = null;
    target.zoomInButton = null;
    target.zoomOutButton = null;
    target.myLocationMapButton = null;
    target.jamsLevel = null;
    target.jamsLayout = null;
    target.navigationButtons = null;
    target.mapView = null;
  }
}
