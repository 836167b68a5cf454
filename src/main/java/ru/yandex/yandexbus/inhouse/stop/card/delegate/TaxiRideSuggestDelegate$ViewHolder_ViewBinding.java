/*
 * Binds the holder's one ride suggest button, which must be a TaxiRideSuggestView, and drops it on
 * unbind.
 */
package ru.yandex.yandexbus.inhouse.stop.card.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.view.TaxiRideSuggestView;

public class TaxiRideSuggestDelegate$ViewHolder_ViewBinding implements Unbinder {
  private TaxiRideSuggestDelegate.ViewHolder target;

  @UiThread
  public TaxiRideSuggestDelegate$ViewHolder_ViewBinding(TaxiRideSuggestDelegate.ViewHolder target, View source) {
    this.target = target;

    // A missing id or another view class fails the bind with a message naming rideSuggestButton.
    target.rideSuggestButton = Utils.findRequiredViewAsType(source, R.id.ride_suggest_button, "field 'rideSuggestButton'", TaxiRideSuggestView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind a second time throws IllegalStateException.
    TaxiRideSuggestDelegate.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rideSuggestButton = null;
  }
}
