/*
 * Fills the view fields of a RouteDetailsView by looking up each id inside a source view, and
 * clears them again on unbind. All lookups happen in the constructor, so a missing view fails
 * immediately instead of on first use. Unbinding nulls the fields and can happen only once per
 * binding.
 */
package ru.yandex.yandexbus.inhouse.fragment.route.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class RouteDetailsView_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. Null afterwards marks this binding as cleared.
   */
  private RouteDetailsView target;

  @UiThread
  public RouteDetailsView_ViewBinding(RouteDetailsView target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type. The quoted text names the field in
    // that error.
    target.estimatedTimeText = Utils.findRequiredViewAsType(source, R.id.estimated_time, "field 'estimatedTimeText'", TextView.class);
    target.transfersCountText = Utils.findRequiredViewAsType(source, R.id.transfers_count, "field 'transfersCountText'", TextView.class);
    target.favoriteSwitcher = Utils.findRequiredViewAsType(source, R.id.favorite_switcher, "field 'favoriteSwitcher'", CheckBox.class);
    target.routeLayout = Utils.findRequiredViewAsType(source, R.id.route, "field 'routeLayout'", LinearLayout.class);
    target.positiveRateButton = Utils.findRequiredViewAsType(source, R.id.positive_rate_button, "field 'positiveRateButton'", ImageButton.class);
    target.negativeRateButton = Utils.findRequiredViewAsType(source, R.id.negative_rate_button, "field 'negativeRateButton'", ImageButton.class);
    target.neutralRateButton = Utils.findRequiredViewAsType(source, R.id.neutral_rate_button, "field 'neutralRateButton'", ImageButton.class);
    // rateBlock is declared as a plain View, so only presence is checked, not type.
    target.rateBlock = Utils.findRequiredView(source, R.id.rate_block, "field 'rateBlock'");
    target.guidanceButton = Utils.findRequiredViewAsType(source, R.id.guidance_button, "field 'guidanceButton'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RouteDetailsView target = this.target;
    // A second unbind fails here because the target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the views be collected once the layout is gone; any use of
    // these fields after this point sees null.
    target.estimatedTimeText = null;
    target.transfersCountText = null;
    target.favoriteSwitcher = null;
    target.routeLayout = null;
    target.positiveRateButton = null;
    target.negativeRateButton = null;
    target.neutralRateButton = null;
    target.rateBlock = null;
    target.guidanceButton = null;
    target.toolbar = null;
  }
}
