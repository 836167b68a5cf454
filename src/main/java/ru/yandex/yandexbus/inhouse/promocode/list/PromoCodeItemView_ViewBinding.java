/*
 * Carries out the ButterKnife binding for PromoCodeItemView. The constructor looks up each
 * required view by id in the source view, casts it to the field's type and assigns it. unbind
 * clears those fields so the row views are no longer held through the target.
 */
package ru.yandex.yandexbus.inhouse.promocode.list;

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

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has a different type.
    target.title = Utils.findRequiredViewAsType(source, R.id.promo_app_title, "field 'title'", TextView.class);
    target.appIcon = Utils.findRequiredViewAsType(source, R.id.promo_app_icon, "field 'appIcon'", AppCompatImageView.class);
    target.appName = Utils.findRequiredViewAsType(source, R.id.promo_app_name, "field 'appName'", TextView.class);
    target.newLabel = Utils.findRequiredViewAsType(source, R.id.promo_new_label, "field 'newLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoCodeItemView target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.appIcon = null;
    target.appName = null;
    target.newLabel = null;
  }
}
