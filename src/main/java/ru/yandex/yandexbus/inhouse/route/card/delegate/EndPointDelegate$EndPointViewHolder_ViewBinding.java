/*
 * Looks up the stop name and arrival time TextViews in an EndPointViewHolder's item view and nulls
 * them on unbind. A missing id, or a view that is not a TextView, makes the Butter Knife lookup
 * throw when the holder is built. Calling unbind a second time throws IllegalStateException.
 */
package ru.yandex.yandexbus.inhouse.route.card.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class EndPointDelegate$EndPointViewHolder_ViewBinding implements Unbinder {
  private EndPointDelegate.EndPointViewHolder boundTarget;

  @UiThread
  public EndPointDelegate$EndPointViewHolder_ViewBinding(EndPointDelegate.EndPointViewHolder target,
      View source) {
    boundTarget = target;

    target.stopName = Utils.findRequiredViewAsType(source, R.id.stop_name, "field 'stopName'", TextView.class);
    target.timeArrival = Utils.findRequiredViewAsType(source, R.id.time_arrival, "field 'timeArrival'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EndPointDelegate.EndPointViewHolder target = boundTarget;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    boundTarget = null;

    target.stopName = null;
    target.timeArrival = null;
  }
}
