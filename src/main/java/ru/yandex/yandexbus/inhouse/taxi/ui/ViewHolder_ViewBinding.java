/*
 * Butter Knife binding that fills a ViewHolder's four view fields from the given root view when it
 * is constructed, and sets them back to null on unbind.
 */
package ru.yandex.yandexbus.inhouse.taxi.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;

public final class ViewHolder_ViewBinding implements Unbinder {
  private ViewHolder target;

  public ViewHolder_ViewBinding(ViewHolder target, View source) {
    this.target = target;

    // findViewById returns null for an id that is not in source, so a missing view leaves its
    // field null instead of failing here. A view of the wrong type fails with ClassCastException.
    target.taxiLogo = (ImageView) source.findViewById(R.id.taxi_logo);
    target.operatorName = (TextView) source.findViewById(R.id.operator_name);
    target.priceEstimation = (TextView) source.findViewById(R.id.price_estimation);
    target.arrivalEstimation = (TextView) source.findViewById(R.id.arrival_estimation);
  }

  @Override
  public final void unbind() {
    ViewHolder target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taxiLogo = null;
    target.operatorName = null;
    target.priceEstimation = null;
    target.arrivalEstimation = null;
  }
}
