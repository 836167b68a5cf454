/*
 * Butter Knife binding for the ads view holder: the constructor finds the ads container in the
 * item view and stores it on the holder, and unbind clears that field again so the view can be
 * released.
 */
package ru.yandex.yandexbus.inhouse.transport.card.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class AdsDelegate$ViewHolder_ViewBinding implements Unbinder {
  private AdsDelegate.ViewHolder holder;

  @UiThread
  public AdsDelegate$ViewHolder_ViewBinding(AdsDelegate.ViewHolder target, View source) {
    this.holder = target;

    target.adsContainer = Utils.findRequiredViewAsType(source, R.id.ads_container, "field 'adsContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdsDelegate.ViewHolder target = this.holder;
    // A second unbind finds the holder already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    target.adsContainer = null;
  }
}
