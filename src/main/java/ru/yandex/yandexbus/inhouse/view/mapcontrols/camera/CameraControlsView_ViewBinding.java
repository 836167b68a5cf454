/*
 * Assigns the camera control widgets of a CameraControlsView from views found by id under a source
 * view. unbind nulls them again so the target no longer holds view references.
 */
package ru.yandex.yandexbus.inhouse.view.mapcontrols.camera;

import android.view.View;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.ui.main.map.MapControlButton;

public final class CameraControlsView_ViewBinding implements Unbinder {
  private CameraControlsView target;

  public CameraControlsView_ViewBinding(CameraControlsView target, View source) {
    this.target = target;

    // Only the compass and my-location lookups are cast, so a view of another type under those ids
    // throws ClassCastException here. An id that is not found leaves its field null, with no
    // check.
    target.compass = (CompassButton) source.findViewById(R.id.map_compass_button);
    target.zoomInButton = source.findViewById(R.id.map_navigation_zoom_in);
    target.zoomOutButton = source.findViewById(R.id.map_navigation_zoom_out);
    target.myLocationMapButton = (MapControlButton) source.findViewById(R.id.map_my_location_button);
    target.navigationButtons = source.findViewById(R.id.map_navigation_buttons);
  }

  @Override
  public void unbind() {
    CameraControlsView target = this.target;
    // unbind can succeed once; a second call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.compass = null;
    target.zoomInButton = null;
    target.zoomOutButton = null;
    target.myLocationMapButton = null;
    target.navigationButtons = null;
  }
}
