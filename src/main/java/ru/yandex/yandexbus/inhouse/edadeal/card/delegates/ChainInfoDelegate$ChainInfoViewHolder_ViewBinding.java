/*
 * Connects the chain header view holder to its layout. The constructor looks up seven views by id
 * and stores each one in the matching holder field, and unbind sets them back to null. Each lookup
 * throws if the view is absent or has another type, and the message names the field. The layout
 * ids and the view types must therefore match these lookups.
 */
package ru.yandex.yandexbus.inhouse.edadeal.card.delegates;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.common.cards.placecard.RatingView;
import ru.yandex.yandexbus.inhouse.common.cards.placecard.WorkingStatusView;

public class ChainInfoDelegate$ChainInfoViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ChainInfoDelegate.ChainInfoViewHolder target;

  @UiThread
  public ChainInfoDelegate$ChainInfoViewHolder_ViewBinding(ChainInfoDelegate.ChainInfoViewHolder target,
      View source) {
    this.target = target;

    target.chainName = Utils.findRequiredViewAsType(source, R.id.chain_name, "field 'chainName'", TextView.class);
    target.chainAddress = Utils.findRequiredViewAsType(source, R.id.chain_address, "field 'chainAddress'", TextView.class);
    target.ratingView = Utils.findRequiredViewAsType(source, R.id.rate_block, "field 'ratingView'", RatingView.class);
    target.chainIcon = Utils.findRequiredViewAsType(source, R.id.chain_icon, "field 'chainIcon'", AppCompatImageView.class);
    target.goButton = Utils.findRequiredViewAsType(source, R.id.go_button, "field 'goButton'", LinearLayout.class);
    target.routeTime = Utils.findRequiredViewAsType(source, R.id.route_time, "field 'routeTime'", TextView.class);
    target.workingStatusView = Utils.findRequiredViewAsType(source, R.id.working_status, "field 'workingStatusView'", WorkingStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChainInfoDelegate.ChainInfoViewHolder target = this.target;
    // Unbinding twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer refers to the holder.
    this.target = null;

    target.chainName = null;
    target.chainAddress = null;
    target.ratingView = null;
    target.chainIcon = null;
    target.goButton = null;
    target.routeTime = null;
    target.workingStatusView = null;
  }
}
