/*
 * Attaches the duration, exact-time and route-info text views of the walking summary card to a
 * SummaryPedestrianDelegate.SummaryViewHolder, and clears them on unbind. All three ids must be
 * present in source and resolve to TextView, or construction throws. A second unbind throws
 * IllegalStateException because the stored holder is already null.
 */
package ru.yandex.yandexbus.inhouse.route.card.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class SummaryPedestrianDelegate$SummaryViewHolder_ViewBinding implements Unbinder {
  private SummaryPedestrianDelegate.SummaryViewHolder boundHolder;

  @UiThread
  public SummaryPedestrianDelegate$SummaryViewHolder_ViewBinding(
      SummaryPedestrianDelegate.SummaryViewHolder target, View source) {
    this.boundHolder = target;

    target.timeDurationView = Utils.findRequiredViewAsType(source, R.id.time_duration, "field 'timeDurationView'", TextView.class);
    target.timeExactView = Utils.findRequiredViewAsType(source, R.id.time_exact, "field 'timeExactView'", TextView.class);
    target.routeInfoView = Utils.findRequiredViewAsType(source, R.id.route_info, "field 'routeInfoView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SummaryPedestrianDelegate.SummaryViewHolder target = this.boundHolder;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.boundHolder = null;

    target.timeDurationView = null;
    target.timeExactView = null;
    target.routeInfoView = null;
  }
}
