/*
 * Connects a RentCarViewHolder to its rent button and progress view, both found by id in source,
 * and releases them in unbind, which may run only once.
 */
package ru.yandex.yandexbus.inhouse.carsharing.card.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class RentCarDelegate$RentCarViewHolder_ViewBinding implements Unbinder {
  private RentCarDelegate.RentCarViewHolder target;

  @UiThread
  public RentCarDelegate$RentCarViewHolder_ViewBinding(RentCarDelegate.RentCarViewHolder target, View source) {
    this.target = target;

    target.button = Utils.findRequiredViewAsType(source, R.id.rent_car, "field 'button'", Button.class);
    // Found with findRequiredView, which does no type check, so the progress view can be of any
    // View class.
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RentCarDelegate.RentCarViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;
    target.progress = null;
  }
}
