/*
 * Fills the settings view's toolbar and list fields by id from the given root, and nulls them on
 * unbind.
 */
package ru.yandex.yandexbus.inhouse.transport.settings;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;

public class TransportSettingsView_ViewBinding implements Unbinder {
  private TransportSettingsView target;

  public TransportSettingsView_ViewBinding(TransportSettingsView target, View source) {
    this.target = target;

    target.toolbar = (Toolbar) source.findViewById(R.id.toolbar);
    target.transportContainer = (RecyclerView) source.findViewById(R.id.settings_transport_container);
  }

  @Override
  public void unbind() {
    TransportSettingsView target = this.target;
    // The target reference is nulled below, so a second unbind call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.transportContainer = null;
  }
}
