/*
 * Binds the three views of VehicleFiltersCardView by id when it is constructed.
 * findRequiredViewAsType looks up each view in the source and assigns it straight into the
 * target's package-visible field. unbind nulls those fields and drops the target, so a binding can
 * be cleared only once.
 */
package ru.yandex.yandexbus.inhouse.route.alter.vehiclefilters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.maps.uikit.slidingpanel.SlidingRecyclerView;
import ru.yandex.yandexbus.R;

public class VehicleFiltersCardView_ViewBinding implements Unbinder {
  private VehicleFiltersCardView target;

  @UiThread
  public VehicleFiltersCardView_ViewBinding(VehicleFiltersCardView target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.backgroundToolbar = Utils.findRequiredViewAsType(source, R.id.backgroundToolbar, "field 'backgroundToolbar'", Toolbar.class);
    target.slidingPanel = Utils.findRequiredViewAsType(source, R.id.vehicle_filters_sliding_panel, "field 'slidingPanel'", SlidingRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleFiltersCardView target = this.target;
    // A second unbind finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.backgroundToolbar = null;
    target.slidingPanel = null;
  }
}
