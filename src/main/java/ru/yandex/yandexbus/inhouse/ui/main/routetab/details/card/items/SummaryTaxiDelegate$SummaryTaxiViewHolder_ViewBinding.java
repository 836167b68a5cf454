/*
 * Binds the taxi summary row: the estimated cost TextView, the taxi icon checked as an
 * AppCompatImageView, and the route info TextView, all found by id in the source view. unbind
 * nulls the three fields through the kept holder and throws if it is repeated.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.items;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class SummaryTaxiDelegate$SummaryTaxiViewHolder_ViewBinding implements Unbinder {
  private SummaryTaxiDelegate.SummaryTaxiViewHolder target;

  @UiThread
  public SummaryTaxiDelegate$SummaryTaxiViewHolder_ViewBinding(SummaryTaxiDelegate.SummaryTaxiViewHolder target, View source) {
    this.target = target;

    target.estimatedCostTextView = Utils.findRequiredViewAsType(source, R.id.estimated_cost, "field 'estimatedCostTextView'", TextView.class);
    // The view must be an AppCompatImageView or a subclass; a plain ImageView at this id would
    // make the lookup throw.
    target.taxiIcon = Utils.findRequiredViewAsType(source, R.id.taxi_icon, "field 'taxiIcon'", AppCompatImageView.class);
    target.routeInfo = Utils.findRequiredViewAsType(source, R.id.route_info, "field 'routeInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SummaryTaxiDelegate.SummaryTaxiViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before nulling the fields is what makes a second unbind fail at the
    // guard.
    this.target = null;

    target.estimatedCostTextView = null;
    target.taxiIcon = null;
    target.routeInfo = null;
  }
}
