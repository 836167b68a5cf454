/*
 * Binds the route card's end point row, its stop name and arrival time TextViews, from the source
 * view by id. It keeps the holder so that unbind can null both fields and let the row's views be
 * released; a second unbind throws.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.items;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class EndPointDelegate$EndPointViewHolder_ViewBinding implements Unbinder {
  private EndPointDelegate.EndPointViewHolder target;

  @UiThread
  public EndPointDelegate$EndPointViewHolder_ViewBinding(EndPointDelegate.EndPointViewHolder target, View source) {
    // Holds the holder only so that unbind can reach it again; null after unbinding marks this
    // binding as used up.
    this.target = target;

    target.stopName = Utils.findRequiredViewAsType(source, R.id.stop_name, "field 'stopName'", TextView.class);
    target.timeArrival = Utils.findRequiredViewAsType(source, R.id.time_arrival, "field 'timeArrival'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EndPointDelegate.EndPointViewHolder target = this.target;
    // Guards against unbinding twice, because target is cleared just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stopName = null;
    target.timeArrival = null;
  }
}
