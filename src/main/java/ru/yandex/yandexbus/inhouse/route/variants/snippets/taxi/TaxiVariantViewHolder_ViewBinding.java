/*
 * Butter Knife binding for the taxi holder. On construction on the UI thread it assigns four
 * TextView fields and one AppCompatImageView field from required views in the source view. unbind
 * nulls all five and works only once.
 */
package ru.yandex.yandexbus.inhouse.route.variants.snippets.taxi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class TaxiVariantViewHolder_ViewBinding implements Unbinder {
  private TaxiVariantViewHolder target;

  @UiThread
  public TaxiVariantViewHolder_ViewBinding(TaxiVariantViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a layout lacking any of these ids fails when the binding is
    // constructed rather than later in bind. The string argument names the field in that failure.
    target.timeDurationTextView = Utils
        .findRequiredViewAsType(source, R.id.time_duration, "field 'timeDurationTextView'",
            TextView.class);
    target.timeExactTextView = Utils
        .findRequiredViewAsType(source, R.id.time_exact, "field 'timeExactTextView'",
            TextView.class);
    target.estimatedCostTextView = Utils
        .findRequiredViewAsType(source, R.id.estimated_cost, "field 'estimatedCostTextView'",
            TextView.class);
    target.taxiIcon = Utils
        .findRequiredViewAsType(source, R.id.taxi_icon, "field 'taxiIcon'",
            AppCompatImageView.class);
    target.routeInfo = Utils
        .findRequiredViewAsType(source, R.id.route_info, "field 'routeInfo'",
            TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaxiVariantViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the stored target before the fields is what makes a second unbind throw "Bindings
    // already cleared.".
    this.target = null;

    target.timeDurationTextView = null;
    target.timeExactTextView = null;
    target.estimatedCostTextView = null;
    target.taxiIcon = null;
    target.routeInfo = null;
  }
}
