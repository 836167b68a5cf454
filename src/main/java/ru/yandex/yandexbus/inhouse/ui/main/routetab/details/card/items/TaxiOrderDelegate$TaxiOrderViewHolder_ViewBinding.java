/*
 * Binds the taxi order row's Button by id from the source view. The holder is kept so that unbind
 * can null the button once; a repeated unbind throws.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.items;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class TaxiOrderDelegate$TaxiOrderViewHolder_ViewBinding implements Unbinder {
  private TaxiOrderDelegate.TaxiOrderViewHolder target;

  @UiThread
  public TaxiOrderDelegate$TaxiOrderViewHolder_ViewBinding(TaxiOrderDelegate.TaxiOrderViewHolder target, View source) {
    this.target = target;

    // Throws if the id is absent from the row, or if the view there is not a Button.
    target.orderButton = Utils.findRequiredViewAsType(source, R.id.button_order, "field 'orderButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaxiOrderDelegate.TaxiOrderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field, so the guard above catches a second call.
    this.target = null;

    target.orderButton = null;
  }
}
