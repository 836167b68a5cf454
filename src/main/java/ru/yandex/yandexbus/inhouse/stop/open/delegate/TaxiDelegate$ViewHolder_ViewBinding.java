/*
 * Connects a TaxiDelegate.ViewHolder to the views of one inflated taxi row. The constructor looks
 * up four views by id and stores them in the holder's fields, and unbind clears them again.
 */
package ru.yandex.yandexbus.inhouse.stop.open.delegate;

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

    // Each lookup throws if the layout lacks the id. The AsType variants also throw if the view is
    // not of the given class, so a layout change fails here rather than as a null later.
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
    target.taxiIcon = Utils.findRequiredViewAsType(source, R.id.taxi_icon, "field 'taxiIcon'", ImageView.class);
    target.taxiName = Utils.findRequiredViewAsType(source, R.id.taxi_name, "field 'taxiName'", TextView.class);
    target.taxiEstimation = Utils.findRequiredViewAsType(source, R.id.taxi_estimation, "field 'taxiEstimation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaxiDelegate.ViewHolder target = this.target;
    // unbind may run only once per binding; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.separator = null;
    target.taxiIcon = null;
    target.taxiName = null;
    target.taxiEstimation = null;
  }
}
