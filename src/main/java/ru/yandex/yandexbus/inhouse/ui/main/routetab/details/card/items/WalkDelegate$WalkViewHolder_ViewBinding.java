/*
 * Binds the walking row's distance-and-time text to its holder and clears it on unbind. The view
 * must exist under travel_distance_time and be a TextView, or construction throws. Because target
 * is nulled on the first unbind, a second unbind throws.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.items;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class WalkDelegate$WalkViewHolder_ViewBinding implements Unbinder {
  private WalkDelegate.WalkViewHolder target;

  @UiThread
  public WalkDelegate$WalkViewHolder_ViewBinding(WalkDelegate.WalkViewHolder target, View source) {
    this.target = target;

    target.travelDistanceTime = Utils.findRequiredViewAsType(source, R.id.travel_distance_time, "field 'travelDistanceTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalkDelegate.WalkViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.travelDistanceTime = null;
  }
}
