/*
 * Generated ButterKnife binder for PromoDetailsView. The constructor looks up each annotated view
 * in the root by id and assigns it to the target's field, and unbind() clears those fields again.
 * ButterKnife.bind creates it, so the fields are set before the view's constructor reads them.
 */
package ru.yandex.yandexbus.inhouse.promocode.open;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class PromoDetailsView_ViewBinding implements Unbinder {
  private PromoDetailsView target;

  @UiThread
  public PromoDetailsView_ViewBinding(PromoDetailsView target, View source) {
    this.target = target;

    // These lookups are required, so a layout that lacks one of these ids, or holds a view of
    // another type there, fails at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.contentHead = Utils.findRequiredViewAsType(source, R.id.promo_promo_content_head, "field 'contentHead'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.promo_promo_content, "field 'content'", TextView.class);
    target.details = Utils.findRequiredViewAsType(source, R.id.promo_promo_details, "field 'details'", TextView.class);
    // No cast is needed because the field is a plain View.
    target.promoCopyButton = Utils.findRequiredView(source, R.id.promo_promo_copy_button, "field 'promoCopyButton'");
    target.promoButton = Utils.findRequiredViewAsType(source, R.id.promo_promo_button, "field 'promoButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoDetailsView target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.contentHead = null;
    target.content = null;
    target.details = null;
    target.promoCopyButton = null;
    target.promoButton = null;
  }
}
