/*
 * Looks up the taxi row's travel-time, cost, call-button and operator-icon views by id and stores
 * them in the holder; unbind nulls them again. Unlike the pedestrian binding, it has no superclass
 * binding to call.
 */
package ru.yandex.yandexbus.inhouse.route.alter.delegates;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class TaxiVariantDelegate$TaxiViewHolder_ViewBinding implements Unbinder {
  private TaxiVariantDelegate.TaxiViewHolder target;

  @UiThread
  public TaxiVariantDelegate$TaxiViewHolder_ViewBinding(TaxiVariantDelegate.TaxiViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, so the layout must
    // keep all four ids.
    target.taxiTime = Utils.findRequiredViewAsType(source, R.id.taxi_travel_time, "field 'taxiTime'", TextView.class);
    target.taxiCost = Utils.findRequiredViewAsType(source, R.id.taxi_ride_cost, "field 'taxiCost'", TextView.class);
    target.taxiButton = Utils.findRequiredViewAsType(source, R.id.taxi_button, "field 'taxiButton'", Button.class);
    target.taxiIcon = Utils.findRequiredViewAsType(source, R.id.taxi_icon, "field 'taxiIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind a second time throws, since the first call set target to null.
    TaxiVariantDelegate.TaxiViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taxiTime = null;
    target.taxiCost = null;
    target.taxiButton = null;
    target.taxiIcon = null;
  }
}
