/*
 * Assigns the maps-forward button of a MapsForwardControlsViewImpl from the source view by id, and
 * nulls it on unbind.
 */
package ru.yandex.yandexbus.inhouse.view.mapcontrols.mapsforward;

import android.view.View;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;

public final class MapsForwardControlsViewImpl_ViewBinding implements Unbinder {
  private MapsForwardControlsViewImpl target;

  public MapsForwardControlsViewImpl_ViewBinding(MapsForwardControlsViewImpl target, View source) {
    this.target = target;

    target.mapsForward = source.findViewById(R.id. maps_forward_button);
  }

  @Override
  public void unbind() {
    MapsForwardControlsViewImpl target = this.target;
    // A second unbind throws because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapsForward = null;
  }
}
