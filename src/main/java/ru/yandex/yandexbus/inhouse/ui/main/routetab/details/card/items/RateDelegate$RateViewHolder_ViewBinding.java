/*
 * Binds the rate row's three ImageButtons, positive, negative and neutral, from the source view by
 * id and stores them in the holder. unbind later nulls all three through the kept holder
 * reference, and it may run only once.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.items;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class RateDelegate$RateViewHolder_ViewBinding implements Unbinder {
  private RateDelegate.RateViewHolder target;

  @UiThread
  public RateDelegate$RateViewHolder_ViewBinding(RateDelegate.RateViewHolder target, View source) {
    this.target = target;

    // Each lookup checks its view's class; a missing id or a view that is not an ImageButton makes
    // construction throw, and the buttons after it are left unbound.
    target.positiveRateButton = Utils.findRequiredViewAsType(source, R.id.positive_rate_button, "field 'positiveRateButton'", ImageButton.class);
    target.negativeRateButton = Utils.findRequiredViewAsType(source, R.id.negative_rate_button, "field 'negativeRateButton'", ImageButton.class);
    target.neutralRateButton = Utils.findRequiredViewAsType(source, R.id.neutral_rate_button, "field 'neutralRateButton'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RateDelegate.RateViewHolder target = this.target;
    // Clearing target first turns a repeated unbind into an IllegalStateException, not a second
    // round of nulling.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.positiveRateButton = null;
    target.negativeRateButton = null;
    target.neutralRateButton = null;
  }
}
