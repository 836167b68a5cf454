/*
 * Binds the walking route summary's single info TextView by id from the source view. The holder is
 * kept so that unbind can null the field once, and a second unbind throws.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.items;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class SummaryPedestrianDelegate$SummaryViewHolder_ViewBinding implements Unbinder {
  private SummaryPedestrianDelegate.SummaryViewHolder target;

  @UiThread
  public SummaryPedestrianDelegate$SummaryViewHolder_ViewBinding(SummaryPedestrianDelegate.SummaryViewHolder target, View source) {
    this.target = target;

    // The taxi summary row binds the same R.id.route_info, but each binding searches only its own
    // source view.
    target.routeInfoView = Utils.findRequiredViewAsType(source, R.id.route_info, "field 'routeInfoView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SummaryPedestrianDelegate.SummaryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above fails on any later call.
    this.target = null;

    target.routeInfoView = null;
  }
}
