/*
 * Wires the ads container field of an AdsDelegate view holder to its view in the inflated layout,
 * and clears that field again when unbound.
 */
package ru.yandex.yandexbus.inhouse.stop.card.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class AdsDelegate$ViewHolder_ViewBinding implements Unbinder {
  private AdsDelegate.ViewHolder target;

  @UiThread
  public AdsDelegate$ViewHolder_ViewBinding(AdsDelegate.ViewHolder target, View source) {
    this.target = target;

    target.adsContainer = Utils.findRequiredViewAsType(source, R.id.ads_container, "field 'adsContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdsDelegate.ViewHolder target = this.target;
    // The first call clears the target, so a second unbind throws here; each binding can be
    // unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adsContainer = null;
  }
}
