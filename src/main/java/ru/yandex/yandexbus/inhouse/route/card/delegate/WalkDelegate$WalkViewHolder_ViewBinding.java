/*
 * Wires the single TextView field of a WalkDelegate.WalkViewHolder to its view by id and nulls it
 * on unbind. It throws if the view is missing or is not a TextView.
 */
package ru.yandex.yandexbus.inhouse.route.card.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class WalkDelegate$WalkViewHolder_ViewBinding implements Unbinder {
  private WalkDelegate.WalkViewHolder viewHolder;

  @UiThread
  public WalkDelegate$WalkViewHolder_ViewBinding(WalkDelegate.WalkViewHolder target, View source) {
    this.viewHolder = target;

    target.travelDistanceTime = Utils.findRequiredViewAsType(source, R.id.travel_distance_time, "field 'travelDistanceTime'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    WalkDelegate.WalkViewHolder target = this.viewHolder;
    // A second unbind throws here because the first one already cleared the holder reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.viewHolder = null;

    target.travelDistanceTime = null;
  }
}
