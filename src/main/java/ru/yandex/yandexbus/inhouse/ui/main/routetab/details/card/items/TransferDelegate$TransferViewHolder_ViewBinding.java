/*
 * Binds a transfer row, which shows two halves: the stop being left (line, point, name) and the
 * next leg (transport icon, departure time, line, point, stop name, travel time, description). All
 * ten views are found by id in the source view. unbind nulls all ten fields through the kept
 * holder and throws if it is called again.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.items;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class TransferDelegate$TransferViewHolder_ViewBinding implements Unbinder {
  private TransferDelegate.TransferViewHolder target;

  @UiThread
  public TransferDelegate$TransferViewHolder_ViewBinding(TransferDelegate.TransferViewHolder target, View source) {
    this.target = target;

    // Both travel lines are plain Views and the rest are checked as ImageView or TextView. The
    // lookups run in order, so a failure here leaves every later field unset.
    target.travelLineFrom = Utils.findRequiredView(source, R.id.travel_line_from, "field 'travelLineFrom'");
    target.travelPointFrom = Utils.findRequiredViewAsType(source, R.id.travel_point_from, "field 'travelPointFrom'", ImageView.class);
    target.stopNameFrom = Utils.findRequiredViewAsType(source, R.id.stop_name_from, "field 'stopNameFrom'", TextView.class);
    target.transportIconTo = Utils.findRequiredViewAsType(source, R.id.transport_icon_to, "field 'transportIconTo'", ImageView.class);
    target.timeDepartureTo = Utils.findRequiredViewAsType(source, R.id.time_departure_to, "field 'timeDepartureTo'", TextView.class);
    target.travelLineTo = Utils.findRequiredView(source, R.id.travel_line_to, "field 'travelLineTo'");
    target.travelPointTo = Utils.findRequiredViewAsType(source, R.id.travel_point_to, "field 'travelPointTo'", ImageView.class);
    target.stopNameTo = Utils.findRequiredViewAsType(source, R.id.stop_name_to, "field 'stopNameTo'", TextView.class);
    target.timeTravelTo = Utils.findRequiredViewAsType(source, R.id.time_travel_to, "field 'timeTravelTo'", TextView.class);
    target.stopDescTo = Utils.findRequiredViewAsType(source, R.id.stop_desc_to, "field 'stopDescTo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferDelegate.TransferViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard rejects a second unbind.
    this.target = null;

    // The same ten fields set in the constructor are nulled here; any field added above must also
    // be cleared here, or it keeps its view after unbind.
    target.travelLineFrom = null;
    target.travelPointFrom = null;
    target.stopNameFrom = null;
    target.transportIconTo = null;
    target.timeDepartureTo = null;
    target.travelLineTo = null;
    target.travelPointTo = null;
    target.stopNameTo = null;
    target.timeTravelTo = null;
    target.stopDescTo = null;
  }
}
