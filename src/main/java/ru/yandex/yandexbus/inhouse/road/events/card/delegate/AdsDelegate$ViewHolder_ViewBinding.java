/*
 * Connects AdsDelegate.ViewHolder to its layout with ButterKnife: the constructor fills the ads
 * container field, and unbind clears it.
 */
package ru.yandex.yandexbus.inhouse.road.events.card.delegate;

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
      // Throws if the layout has no view with this id or the view is not a FrameLayout, so a
      // layout mismatch fails at bind time.
      target.adsContainer = Utils.findRequiredViewAsType(source, R.id.ads_container, "field 'adsContainer'", FrameLayout.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      AdsDelegate.ViewHolder target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Clearing target first makes a second unbind hit the exception above.
         this.target = null;
         target.adsContainer = null;
      }
   }
}
