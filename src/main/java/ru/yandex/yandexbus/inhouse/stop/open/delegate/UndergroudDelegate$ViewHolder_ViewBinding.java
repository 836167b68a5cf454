/*
 * Links an UndergroudDelegate.ViewHolder to the row it was built from. The constructor finds the
 * separator, icon container, name and first frequency views by id and assigns them to the holder,
 * and unbind sets them back to null.
 */
package ru.yandex.yandexbus.inhouse.stop.open.delegate;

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

    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
    // findRequiredViewAsType also checks the view's class, so vehicle_icon_container must be a
    // FrameLayout in the layout.
    target.iconContainer = Utils.findRequiredViewAsType(source, R.id.vehicle_icon_container, "field 'iconContainer'", FrameLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.vehicle_name, "field 'name'", TextView.class);
    target.vehicleFrequency1 = Utils.findRequiredViewAsType(source, R.id.vehicle_frequency1, "field 'vehicleFrequency1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UndergroudDelegate.ViewHolder target = this.target;
    // A second unbind throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.separator = null;
    target.iconContainer = null;
    target.name = null;
    target.vehicleFrequency1 = null;
  }
}
