/*
 * Attaches a middle-stop row's line, point and name views to a
 * StopMiddleDelegate.StopMiddleViewHolder and clears them on unbind. Unlike the last-stop binding,
 * travel_point is looked up as a plain View because the holder field is declared as View. unbind
 * throws IllegalStateException if it is called twice.
 */
package ru.yandex.yandexbus.inhouse.route.card.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class StopMiddleDelegate$StopMiddleViewHolder_ViewBinding implements Unbinder {
  private StopMiddleDelegate.StopMiddleViewHolder boundHolder;

  @UiThread
  public StopMiddleDelegate$StopMiddleViewHolder_ViewBinding(
      StopMiddleDelegate.StopMiddleViewHolder target, View source) {
    this.boundHolder = target;

    target.travelLine = Utils.findRequiredView(source, R.id.travel_line, "field 'travelLine'");
    target.travelPoint = Utils.findRequiredView(source, R.id.travel_point, "field 'travelPoint'");
    target.stopName = Utils.findRequiredViewAsType(source, R.id.stop_name, "field 'stopName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StopMiddleDelegate.StopMiddleViewHolder target = this.boundHolder;
    // boundHolder doubles as the still-bound flag. It is nulled before the fields, so a repeated
    // call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.boundHolder = null;

    target.travelLine = null;
    target.travelPoint = null;
    target.stopName = null;
  }
}
