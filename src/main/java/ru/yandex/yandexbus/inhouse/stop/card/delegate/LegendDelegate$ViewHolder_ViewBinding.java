/*
 * Binds the stop card legend holder's periodic arrival sample text and real time indicator image,
 * and clears both on unbind.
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

public class LegendDelegate$ViewHolder_ViewBinding implements Unbinder {
  private LegendDelegate.ViewHolder target;

  @UiThread
  public LegendDelegate$ViewHolder_ViewBinding(LegendDelegate.ViewHolder target, View source) {
    this.target = target;

    // Both lookups are required and typed, so a missing id or a wrong view class stops the bind
    // with that field's name.
    target.periodicArrivalSample = Utils.findRequiredViewAsType(source, R.id.periodic_arrival_sample, "field 'periodicArrivalSample'", TextView.class);
    target.realTimeIndicator = Utils.findRequiredViewAsType(source, R.id.real_time_data_indicator, "field 'realTimeIndicator'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, as target is already null.
    LegendDelegate.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.periodicArrivalSample = null;
    target.realTimeIndicator = null;
  }
}
