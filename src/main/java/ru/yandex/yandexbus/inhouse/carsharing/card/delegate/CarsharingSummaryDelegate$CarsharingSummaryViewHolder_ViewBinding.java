/*
 * Connects a CarsharingSummaryViewHolder to the views of its item layout. The constructor finds
 * each view by id in source and stores it in the holder's field, and unbind clears those fields
 * again. A binding serves one holder once, and a second call to unbind throws.
 */
package ru.yandex.yandexbus.inhouse.carsharing.card.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class CarsharingSummaryDelegate$CarsharingSummaryViewHolder_ViewBinding implements Unbinder {
  private CarsharingSummaryDelegate.CarsharingSummaryViewHolder target;

  @UiThread
  public CarsharingSummaryDelegate$CarsharingSummaryViewHolder_ViewBinding(CarsharingSummaryDelegate.CarsharingSummaryViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing from source or
    // the view is of another class; the field text only names the field in that message.
    target.carModelTextView = Utils.findRequiredViewAsType(source, R.id.car_model, "field 'carModelTextView'", TextView.class);
    target.carAddressTextView = Utils.findRequiredViewAsType(source, R.id.car_address, "field 'carAddressTextView'", TextView.class);
    target.carInfoTextView = Utils.findRequiredViewAsType(source, R.id.car_info, "field 'carInfoTextView'", TextView.class);
    target.carPhoto = Utils.findRequiredViewAsType(source, R.id.car_photo, "field 'carPhoto'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarsharingSummaryDelegate.CarsharingSummaryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carModelTextView = null;
    target.carAddressTextView = null;
    target.carInfoTextView = null;
    target.carPhoto = null;
  }
}
