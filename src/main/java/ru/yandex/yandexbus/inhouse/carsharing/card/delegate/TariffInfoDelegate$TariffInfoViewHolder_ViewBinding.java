/*
 * Connects a TariffInfoViewHolder to the six text views of the tariff layout: the fuel value and
 * fuel type, plus a price with its unit for travel and another for waiting. The constructor finds
 * each view by id in source and sets the holder's field. unbind nulls them all and throws if
 * called again.
 */
package ru.yandex.yandexbus.inhouse.carsharing.card.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class TariffInfoDelegate$TariffInfoViewHolder_ViewBinding implements Unbinder {
  private TariffInfoDelegate.TariffInfoViewHolder target;

  @UiThread
  public TariffInfoDelegate$TariffInfoViewHolder_ViewBinding(TariffInfoDelegate.TariffInfoViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when source lacks the id.
    target.fuelValueTextView = Utils.findRequiredViewAsType(source, R.id.fuel_number, "field 'fuelValueTextView'", TextView.class);
    // The field fuelType holds the TextView with id fuel_text, not a fuel type value.
    target.fuelType = Utils.findRequiredViewAsType(source, R.id.fuel_text, "field 'fuelType'", TextView.class);
    target.travelPriceTextView = Utils.findRequiredViewAsType(source, R.id.travel_price, "field 'travelPriceTextView'", TextView.class);
    target.travelPriceUnitTextView = Utils.findRequiredViewAsType(source, R.id.travel_price_unit, "field 'travelPriceUnitTextView'", TextView.class);
    target.waitingPriceTextView = Utils.findRequiredViewAsType(source, R.id.waiting_price, "field 'waitingPriceTextView'", TextView.class);
    target.waitingPriceUnitTextView = Utils.findRequiredViewAsType(source, R.id.waiting_price_unit, "field 'waitingPriceUnitTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TariffInfoDelegate.TariffInfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a repeated unbind stops at the check above.
    this.target = null;

    target.fuelValueTextView = null;
    target.fuelType = null;
    target.travelPriceTextView = null;
    target.travelPriceUnitTextView = null;
    target.waitingPriceTextView = null;
    target.waitingPriceUnitTextView = null;
  }
}
