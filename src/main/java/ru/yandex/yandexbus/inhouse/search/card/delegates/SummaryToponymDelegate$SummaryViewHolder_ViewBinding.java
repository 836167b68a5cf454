/*
 * Connects the summary holder's view fields to the views of its inflated layout, and later
 * disconnects them. The constructor looks up each view by id in source and stores it on the target
 * holder. unbind drops the holder and clears the same fields, and it may run only once.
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

public class SummaryToponymDelegate$SummaryViewHolder_ViewBinding implements Unbinder {
  private SummaryToponymDelegate.SummaryViewHolder target;

  @UiThread
  public SummaryToponymDelegate$SummaryViewHolder_ViewBinding(SummaryToponymDelegate.SummaryViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view has another type, so the
    // layout must contain all six views. distance alone is taken as a plain View, with no cast.
    target.name = Utils.findRequiredViewAsType(source, R.id.chain_name, "field 'name'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.chain_address, "field 'address'", TextView.class);
    target.goButton = Utils.findRequiredViewAsType(source, R.id.go_button, "field 'goButton'", LinearLayout.class);
    target.routeTime = Utils.findRequiredViewAsType(source, R.id.route_time, "field 'routeTime'", TextView.class);
    target.distanceRoute = Utils.findRequiredViewAsType(source, R.id.distance_route, "field 'distanceRoute'", TextView.class);
    target.distance = Utils.findRequiredView(source, R.id.distance, "field 'distance'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SummaryToponymDelegate.SummaryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the check above and throw.
    this.target = null;

    target.name = null;
    target.address = null;
    target.goButton = null;
    target.routeTime = null;
    target.distanceRoute = null;
    target.distance = null;
  }
}
