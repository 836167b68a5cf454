/*
 * Binds the underground row holder's vehicle icon, name and ArrivalTimeView, and clears them on
 * unbind; RailwayDelegate's holder binds the same ids the same way.
 */
package ru.yandex.yandexbus.inhouse.stop.card.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.ui.main.arrival.ArrivalTimeView;

public class UndergroundDelegate$ViewHolder_ViewBinding implements Unbinder {
  private UndergroundDelegate.ViewHolder target;

  @UiThread
  public UndergroundDelegate$ViewHolder_ViewBinding(UndergroundDelegate.ViewHolder target, View source) {
    this.target = target;

    // All three are required typed lookups: a missing id or a wrong class fails at bind with the
    // field named.
    target.icon = Utils.findRequiredViewAsType(source, R.id.vehicle_icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.vehicle_name, "field 'name'", TextView.class);
    target.arrivalTime = Utils.findRequiredViewAsType(source, R.id.arrival_time_view, "field 'arrivalTime'", ArrivalTimeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target goes null before the fields are cleared, so only the first unbind gets past the
    // check.
    UndergroundDelegate.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.name = null;
    target.arrivalTime = null;
  }
}
