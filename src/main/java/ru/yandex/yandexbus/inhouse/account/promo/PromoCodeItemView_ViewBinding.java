/*
 * Finds the four child views of a promo row by id and assigns them to the matching fields of a
 * PromoCodeItemView, then clears those fields on unbind. Binding and unbinding are marked for the
 * UI thread, and each instance can be unbound only once.
 */
package ru.yandex.yandexbus.inhouse.account.promo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class PromoCodeItemView_ViewBinding implements Unbinder {
  private PromoCodeItemView target;

  @UiThread
  public PromoCodeItemView_ViewBinding(PromoCodeItemView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the requested
    // class, and the quoted field name goes into that error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.promo_app_title, "field 'title'", TextView.class);
    target.appIcon = Utils.findRequiredViewAsType(source, R.id.promo_app_icon, "field 'appIcon'", AppCompatImageView.class);
    target.appName = Utils.findRequiredViewAsType(source, R.id.promo_app_name, "field 'appName'", TextView.class);
    target.newLabel = Utils.findRequiredViewAsType(source, R.id.promo_new_label, "field 'newLabel'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    PromoCodeItemView target = this.target;
    // A second unbind call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.appIcon = null;
    target.appName = null;
    target.newLabel = null;
  }
}
