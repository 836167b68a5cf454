/*
 * Wires the separator, icon container, name and frequency fields of an UndergroudDelegate view
 * holder to their views in the inflated layout, and clears all four fields when unbound.
 */
package ru.yandex.yandexbus.inhouse.stop.card.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class UndergroudDelegate$ViewHolder_ViewBinding implements Unbinder {
  private UndergroudDelegate.ViewHolder target;

  @UiThread
  public UndergroudDelegate$ViewHolder_ViewBinding(UndergroudDelegate.ViewHolder target,
      View source) {
    this.target = target;

    // The separator is looked up as a plain View, while the other three are also cast to their
    // field types; a missing id fails at binding time, not on a later bind.
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
    target.iconContainer = Utils.findRequiredViewAsType(source, R.id.vehicle_icon_container, "field 'iconContainer'", FrameLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.vehicle_name, "field 'name'", TextView.class);
    target.vehicleFrequency1 = Utils.findRequiredViewAsType(source, R.id.vehicle_frequency1, "field 'vehicleFrequency1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UndergroudDelegate.ViewHolder target = this.target;
    // The first call clears the target, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.separator = null;
    target.iconContainer = null;
    target.name = null;
    target.vehicleFrequency1 = null;
  }
}
