/*
 * Fills the single adsContainer field of AdsDelegate.ViewHolder by looking up the FrameLayout by
 * id, failing with the field name if it is missing. unbind nulls the field and can run only once,
 * since it drops the target.
 */
package ru.yandex.yandexbus.inhouse.transport.open.delegate;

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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adsContainer = null;
  }
}
