/*
 * Binds the taxi row holder's icon, name and estimate views, the same ids the experiment taxi
 * suggestion holder binds, and clears them on unbind.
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

public class TaxiDelegate$ViewHolder_ViewBinding implements Unbinder {
  private TaxiDelegate.ViewHolder target;

  @UiThread
  public TaxiDelegate$ViewHolder_ViewBinding(TaxiDelegate.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required and typed, failing the bind with the field's name if the id is
    // absent or the view class does not match.
    target.taxiIcon = Utils.findRequiredViewAsType(source, R.id.taxi_icon, "field 'taxiIcon'", ImageView.class);
    target.taxiName = Utils.findRequiredViewAsType(source, R.id.taxi_name, "field 'taxiName'", TextView.class);
    target.taxiEstimation = Utils.findRequiredViewAsType(source, R.id.taxi_estimation, "field 'taxiEstimation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target before the fields makes a second unbind throw.
    TaxiDelegate.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taxiIcon = null;
    target.taxiName = null;
    target.taxiEstimation = null;
  }
}
