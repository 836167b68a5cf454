/*
 * Binds the last stop row's travel line, travel point, stop name and alarm views by id from the
 * source view. unbind nulls them through the kept holder and throws if it is called a second time.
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

public class StopLastDelegate$StopLastViewHolder_ViewBinding implements Unbinder {
  private StopLastDelegate.StopLastViewHolder target;

  @UiThread
  public StopLastDelegate$StopLastViewHolder_ViewBinding(StopLastDelegate.StopLastViewHolder target, View source) {
    this.target = target;

    // The travel line and the alarm are fetched as plain Views, while the travel point and stop
    // name are checked as ImageView and TextView.
    target.travelLine = Utils.findRequiredView(source, R.id.travel_line, "field 'travelLine'");
    target.travelPoint = Utils.findRequiredViewAsType(source, R.id.travel_point, "field 'travelPoint'", ImageView.class);
    target.stopName = Utils.findRequiredViewAsType(source, R.id.stop_name, "field 'stopName'", TextView.class);
    target.alarm = Utils.findRequiredView(source, R.id.alarm, "field 'alarm'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StopLastDelegate.StopLastViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind fails at the guard.
    this.target = null;

    target.travelLine = null;
    target.travelPoint = null;
    target.stopName = null;
    target.alarm = null;
  }
}
