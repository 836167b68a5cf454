/*
 * Fills AdsHolder.adsContainer from the item layout's ads_container id in the constructor.
 * unbind() clears the field and throws if called a second time.
 */
package ru.yandex.yandexbus.inhouse.road.events.open.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class AdsDelegate$AdsHolder_ViewBinding implements Unbinder {
  private AdsDelegate.AdsHolder target;

  @UiThread
  public AdsDelegate$AdsHolder_ViewBinding(AdsDelegate.AdsHolder target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a FrameLayout.
    target.adsContainer = Utils.findRequiredViewAsType(source, R.id.ads_container, "field 'adsContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdsDelegate.AdsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adsContainer = null;
  }
}
