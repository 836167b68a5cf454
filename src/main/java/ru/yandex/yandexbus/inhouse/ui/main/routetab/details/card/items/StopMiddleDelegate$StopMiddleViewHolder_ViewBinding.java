/*
 * Binds an intermediate stop row's travel line, travel point and stop name by id from the source
 * view, keeping the holder so that unbind can null them once.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.items;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class StopMiddleDelegate$StopMiddleViewHolder_ViewBinding implements Unbinder {
  private StopMiddleDelegate.StopMiddleViewHolder target;

  @UiThread
  public StopMiddleDelegate$StopMiddleViewHolder_ViewBinding(StopMiddleDelegate.StopMiddleViewHolder target, View source) {
    this.target = target;

    target.travelLine = Utils.findRequiredView(source, R.id.travel_line, "field 'travelLine'");
    // Here the travel point is a plain View, whereas the first and last stop rows check the same
    // id as an ImageView.
    target.travelPoint = Utils.findRequiredView(source, R.id.travel_point, "field 'travelPoint'");
    target.stopName = Utils.findRequiredViewAsType(source, R.id.stop_name, "field 'stopName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StopMiddleDelegate.StopMiddleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before clearing the fields makes a second unbind throw at the guard.
    this.target = null;

    target.travelLine = null;
    target.travelPoint = null;
    target.stopName = null;
  }
}
