/*
 * Wires the summary row's eight views into a SummaryViewHolder. The constructor finds each view by
 * id in the source view and casts it to the field's type. unbind nulls every field so the holder
 * no longer keeps the views alive, and this object keeps the holder only until unbind runs.
 */
package ru.yandex.yandexbus.inhouse.search.card.delegates;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.common.cards.placecard.RatingView;
import ru.yandex.yandexbus.inhouse.common.cards.placecard.WorkingStatusView;

public class SummaryOrgDelegate$SummaryViewHolder_ViewBinding implements Unbinder {
  private SummaryOrgDelegate.SummaryViewHolder viewHolder;

  @UiThread
  public SummaryOrgDelegate$SummaryViewHolder_ViewBinding(
      SummaryOrgDelegate.SummaryViewHolder viewHolder, View source) {
    this.viewHolder = viewHolder;

    // findRequiredViewAsType throws if the id is missing from the inflated layout, so the summary
    // layout must contain every id used here.
    viewHolder.name = Utils.findRequiredViewAsType(source, R.id.chain_name, "field 'name'", TextView.class);
    viewHolder.address = Utils.findRequiredViewAsType(source, R.id.chain_address, "field 'address'", TextView.class);
    viewHolder.ratingView = Utils.findRequiredViewAsType(source, R.id.rate_block, "field 'ratingView'", RatingView.class);
    viewHolder.goButton = Utils.findRequiredViewAsType(source, R.id.go_button, "field 'goButton'", LinearLayout.class);
    viewHolder.routeTime = Utils.findRequiredViewAsType(source, R.id.route_time, "field 'routeTime'", TextView.class);
    viewHolder.workingStatusView = Utils.findRequiredViewAsType(source, R.id.working_status, "field 'workingStatusView'", WorkingStatusView.class);
    viewHolder.distanceRoute = Utils.findRequiredViewAsType(source, R.id.distance_route, "field 'distanceRoute'", TextView.class);
    // distance is looked up without a type and stays a plain View; it is the block whose
    // visibility bind toggles.
    viewHolder.distance = Utils.findRequiredView(source, R.id.distance, "field 'distance'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SummaryOrgDelegate.SummaryViewHolder viewHolder = this.viewHolder;
    if (viewHolder == null) {
      // Calling unbind twice throws, because the holder reference is cleared on the first call.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.viewHolder = null;

    viewHolder.name = null;
    viewHolder.address = null;
    viewHolder.ratingView = null;
    viewHolder.goButton = null;
    viewHolder.routeTime = null;
    viewHolder.workingStatusView = null;
    viewHolder.distanceRoute = null;
    viewHolder.distance = null;
  }
}
