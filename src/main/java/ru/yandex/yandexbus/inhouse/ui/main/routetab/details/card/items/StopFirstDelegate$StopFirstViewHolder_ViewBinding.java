/*
 * Binds the first stop row of a route's details: the travel line and point, travel time, transport
 * icon, stop name, stop description and departure time, all looked up by id in the source view.
 * The holder is kept until unbind nulls all seven fields, and it can be unbound only once.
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

public class StopFirstDelegate$StopFirstViewHolder_ViewBinding implements Unbinder {
  private StopFirstDelegate.StopFirstViewHolder target;

  @UiThread
  public StopFirstDelegate$StopFirstViewHolder_ViewBinding(StopFirstDelegate.StopFirstViewHolder target, View source) {
    this.target = target;

    // The travel line is taken as a plain View; the other six are checked as ImageView or
    // TextView, and any failed lookup throws before the remaining fields are set.
    target.travelLine = Utils.findRequiredView(source, R.id.travel_line, "field 'travelLine'");
    target.travelPoint = Utils.findRequiredViewAsType(source, R.id.travel_point, "field 'travelPoint'", ImageView.class);
    target.timeTravel = Utils.findRequiredViewAsType(source, R.id.time_travel, "field 'timeTravel'", TextView.class);
    target.transportIcon = Utils.findRequiredViewAsType(source, R.id.transport_icon, "field 'transportIcon'", ImageView.class);
    target.stopName = Utils.findRequiredViewAsType(source, R.id.stop_name, "field 'stopName'", TextView.class);
    target.stopDescription = Utils.findRequiredViewAsType(source, R.id.stop_description, "field 'stopDescription'", TextView.class);
    target.timeDeparture = Utils.findRequiredViewAsType(source, R.id.time_departure, "field 'timeDeparture'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StopFirstDelegate.StopFirstViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a second unbind fails at the check above instead of clearing the
    // fields again.
    this.target = null;

    // Every field bound in the constructor is nulled here; a field added there must be added here
    // too, or it keeps its view after unbind.
    target.travelLine = null;
    target.travelPoint = null;
    target.timeTravel = null;
    target.transportIcon = null;
    target.stopName = null;
    target.stopDescription = null;
    target.timeDeparture = null;
  }
}
