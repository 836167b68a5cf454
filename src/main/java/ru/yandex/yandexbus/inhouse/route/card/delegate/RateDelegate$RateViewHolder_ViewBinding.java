/*
 * Finds the positive, negative and neutral ImageButtons of a RateViewHolder by id and drops the
 * references on unbind. Each lookup needs the id to exist and the view to be an ImageButton;
 * otherwise Butter Knife throws while the binding is built.
 */
package ru.yandex.yandexbus.inhouse.route.card.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class RateDelegate$RateViewHolder_ViewBinding implements Unbinder {
  private RateDelegate.RateViewHolder boundTarget;

  @UiThread
  public RateDelegate$RateViewHolder_ViewBinding(RateDelegate.RateViewHolder target, View source) {
    boundTarget = target;

    target.positiveRateButton = Utils.findRequiredViewAsType(source, R.id.positive_rate_button, "field 'positiveRateButton'", ImageButton.class);
    target.negativeRateButton = Utils.findRequiredViewAsType(source, R.id.negative_rate_button, "field 'negativeRateButton'", ImageButton.class);
    target.neutralRateButton = Utils.findRequiredViewAsType(source, R.id.neutral_rate_button, "field 'neutralRateButton'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RateDelegate.RateViewHolder target = boundTarget;
    // A cleared binding cannot be unbound again: the second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    boundTarget = null;

    target.positiveRateButton = null;
    target.negativeRateButton = null;
    target.neutralRateButton = null;
  }
}
