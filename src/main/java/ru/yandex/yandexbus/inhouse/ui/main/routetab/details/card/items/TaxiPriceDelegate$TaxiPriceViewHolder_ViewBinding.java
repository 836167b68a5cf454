/*
 * Binds the taxi price row's TextView by id from the source view. The holder is kept until unbind
 * nulls that field, and unbind works only once.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.items;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class TaxiPriceDelegate$TaxiPriceViewHolder_ViewBinding implements Unbinder {
  private TaxiPriceDelegate.TaxiPriceViewHolder target;

  @UiThread
  public TaxiPriceDelegate$TaxiPriceViewHolder_ViewBinding(TaxiPriceDelegate.TaxiPriceViewHolder target, View source) {
    this.target = target;

    // Throws if R.id.text_price is missing from the source view or is not a TextView.
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'priceTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaxiPriceDelegate.TaxiPriceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns a repeated unbind into an IllegalStateException.
    this.target = null;

    target.priceTextView = null;
  }
}
