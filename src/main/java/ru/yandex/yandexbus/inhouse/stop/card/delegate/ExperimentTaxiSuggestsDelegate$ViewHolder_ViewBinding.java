/*
 * Binds the taxi suggestion block's holder: a loading view, the list of ride suggestions, and the
 * taxi icon, name and estimate views, all set back to null on unbind.
 */
package ru.yandex.yandexbus.inhouse.stop.card.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class ExperimentTaxiSuggestsDelegate$ViewHolder_ViewBinding implements Unbinder {
  private ExperimentTaxiSuggestsDelegate.ViewHolder target;

  @UiThread
  public ExperimentTaxiSuggestsDelegate$ViewHolder_ViewBinding(ExperimentTaxiSuggestsDelegate.ViewHolder target, View source) {
    this.target = target;

    // loading is taken as a plain View; the four typed lookups also fail the bind when the view
    // found has another class, with the field's name in the message.
    target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
    target.suggestionsList = Utils.findRequiredViewAsType(source, R.id.taxi_ride_suggestions, "field 'suggestionsList'", RecyclerView.class);
    target.taxiEstimation = Utils.findRequiredViewAsType(source, R.id.taxi_estimation, "field 'taxiEstimation'", TextView.class);
    target.taxiIcon = Utils.findRequiredViewAsType(source, R.id.taxi_icon, "field 'taxiIcon'", ImageView.class);
    target.taxiName = Utils.findRequiredViewAsType(source, R.id.taxi_name, "field 'taxiName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // After unbind the holder keeps none of these views, and calling unbind again throws
    // IllegalStateException.
    ExperimentTaxiSuggestsDelegate.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loading = null;
    target.suggestionsList = null;
    target.taxiEstimation = null;
    target.taxiIcon = null;
    target.taxiName = null;
  }
}
