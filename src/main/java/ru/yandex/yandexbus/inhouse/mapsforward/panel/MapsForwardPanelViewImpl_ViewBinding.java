/*
 * Binds the panel's three views from an inflated layout into fields of MapsForwardPanelViewImpl,
 * and nulls them again in unbind(). Binding happens entirely in the constructor.
 */
package ru.yandex.yandexbus.inhouse.mapsforward.panel;

import android.view.View;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;

public final class MapsForwardPanelViewImpl_ViewBinding implements Unbinder {
  private MapsForwardPanelViewImpl target;

  public MapsForwardPanelViewImpl_ViewBinding(MapsForwardPanelViewImpl target, View source) {
    this.target = target;

    // findViewById gives null when source has no view with that id, which leaves the field null.
    target.mapsForwardPanel = source.findViewById(R.id.maps_forward_panel);
    target.mapsForwardOk = source.findViewById(R.id.maps_forward_ok);
    target.mapsForwardCancel = source.findViewById(R.id.maps_forward_cancel);
  }

  @Override
  public void unbind() {
    MapsForwardPanelViewImpl target = this.target;
    // Target is cleared after the first unbind(), so a second call always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapsForwardPanel = null;
    target.mapsForwardOk = null;
    target.mapsForwardCancel = null;
  }
}
