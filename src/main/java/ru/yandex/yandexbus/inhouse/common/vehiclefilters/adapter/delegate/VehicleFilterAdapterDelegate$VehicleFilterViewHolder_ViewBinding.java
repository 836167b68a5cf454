/*
 * Binds the holder's icon, title and switch fields to views found by id in the row view, and
 * unbind clears them so the holder stops referencing those views.
 */
package ru.yandex.yandexbus.inhouse.common.vehiclefilters.adapter.delegate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;

public class VehicleFilterAdapterDelegate$VehicleFilterViewHolder_ViewBinding implements Unbinder {
  private VehicleFilterAdapterDelegate.VehicleFilterViewHolder target;

  public VehicleFilterAdapterDelegate$VehicleFilterViewHolder_ViewBinding(VehicleFilterAdapterDelegate.VehicleFilterViewHolder target, View source) {
    this.target = target;

    // A missing id leaves the field null rather than failing here.
    target.icon = (ImageView) source.findViewById(R.id.icon);
    target.vehicleTypeTextView = (TextView) source.findViewById(R.id.title);
    target.vehicleFilterSwitch = (SwitchCompat) source.findViewById(R.id.value);
  }

  @Override
  public void unbind() {
    VehicleFilterAdapterDelegate.VehicleFilterViewHolder target = this.target;
    // A second unbind throws, since target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.vehicleTypeTextView = null;
    target.vehicleFilterSwitch = null;
  }
}
