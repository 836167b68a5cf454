/*
 * Connects a ForecastBubbleTransportAdapterDelegate.ViewHolder to its row view. The constructor
 * finds the icon, name and arrival time views by id and assigns them to the holder's fields, and
 * unbind sets those fields back to null. The holder is kept only between these two calls.
 */
package ru.yandex.yandexbus.inhouse.route.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.ui.main.arrival.ArrivalTimeView;

public class ForecastBubbleTransportAdapterDelegate$ViewHolder_ViewBinding implements Unbinder {
  private ForecastBubbleTransportAdapterDelegate.ViewHolder target;

  @UiThread
  public ForecastBubbleTransportAdapterDelegate$ViewHolder_ViewBinding(ForecastBubbleTransportAdapterDelegate.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws at once if the id is missing or the view has another type. A
    // mismatched layout therefore fails here and not later as a null field.
    target.vehicleIcon = Utils.findRequiredViewAsType(source, R.id.vehicle_icon, "field 'vehicleIcon'", ImageView.class);
    target.vehicleName = Utils.findRequiredViewAsType(source, R.id.vehicle_name, "field 'vehicleName'", TextView.class);
    target.arrivalTimeView = Utils.findRequiredViewAsType(source, R.id.arrival_time_view, "field 'arrivalTimeView'", ArrivalTimeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForecastBubbleTransportAdapterDelegate.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vehicleIcon = null;
    target.vehicleName = null;
    target.arrivalTimeView = null;
  }
}
