/*
 * Binds the five view fields of an offer view holder to views found by id inside a given item
 * view, and clears them again on unbind. The constructor looks up each view with
 * findRequiredViewAsType, which fails if a view is missing or has another type. unbind may run
 * only once per binding.
 */
package ru.yandex.yandexbus.inhouse.edadeal.card.delegates;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class OfferDelegate$OfferViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private OfferDelegate.OfferViewHolder target;

  @UiThread
  public OfferDelegate$OfferViewHolder_ViewBinding(OfferDelegate.OfferViewHolder target,
      View source) {
    this.target = target;

    target.offerImageView = Utils.findRequiredViewAsType(source, R.id.offer_image, "field 'offerImageView'", ImageView.class);
    target.offerTitleTextView = Utils.findRequiredViewAsType(source, R.id.offer_title, "field 'offerTitleTextView'", TextView.class);
    target.durationTextView = Utils.findRequiredViewAsType(source, R.id.offer_duration, "field 'durationTextView'", TextView.class);
    target.newPriceTextView = Utils.findRequiredViewAsType(source, R.id.new_price, "field 'newPriceTextView'", TextView.class);
    target.oldPriceTextView = Utils.findRequiredViewAsType(source, R.id.old_price, "field 'oldPriceTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfferDelegate.OfferViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call throws instead of clearing the holder
    // twice.
    this.target = null;

    target.offerImageView = null;
    target.offerTitleTextView = null;
    target.durationTextView = null;
    target.newPriceTextView = null;
    target.oldPriceTextView = null;
  }
}
