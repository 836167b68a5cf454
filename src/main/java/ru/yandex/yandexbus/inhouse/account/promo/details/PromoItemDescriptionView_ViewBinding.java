/*
 * Connects a PromoItemDescriptionView to its layout. Required views are found by id and assigned
 * to its fields. The back, open and optional copy buttons get debounced listeners that call the
 * matching handler. unbind reverses this once, setting the fields to null and detaching every
 * listener it set.
 */
package ru.yandex.yandexbus.inhouse.account.promo.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class PromoItemDescriptionView_ViewBinding implements Unbinder {
  private PromoItemDescriptionView target;

  private View backButtonView;

  private View openButtonView;

  private View copyButtonView;

  @UiThread
  public PromoItemDescriptionView_ViewBinding(final PromoItemDescriptionView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_back_button, "field 'toolbarBackButton' and method 'onBackClicked'");
    target.toolbarBackButton = view;
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked(p0);
      }
    });
    target.toolbarIconTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title_icon, "field 'toolbarIconTitle'", AppCompatImageView.class);
    target.toolbarTextTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_text_title, "field 'toolbarTextTitle'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.promo_promo_content, "field 'content'", TextView.class);
    target.details = Utils.findRequiredViewAsType(source, R.id.promo_promo_details, "field 'details'", TextView.class);
    // The open button is first looked up as a plain View so the same instance can hold the
    // listener, then cast for the typed field; a wrong type throws with the given field name.
    view = Utils.findRequiredView(source, R.id.promo_promo_button, "field 'openButton' and method 'onPromoButtonClicked'");
    target.openButton = Utils.castView(view, R.id.promo_promo_button, "field 'openButton'", TextView.class);
    openButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPromoButtonClicked(p0);
      }
    });
    // The copy button is optional and absent from some layouts
    view = source.findViewById(R.id.promo_promo_copy_button);
    // findViewById returns null when the layout lacks the button; then no listener is set and
    // copyButtonView stays null.
    if (view != null) {
      copyButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onCopyClicked(p0);
        }
      });
    }
  }

  @Override
  @CallSuper public void unbind() {
    PromoItemDescriptionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The target has no field for the copy button, so only the six required fields are cleared.
    target.toolbarBackButton = null;
    target.toolbarIconTitle = null;
    target.toolbarTextTitle = null;
    target.content = null;
    target.details = null;
    target.openButton = null;

    // backButtonView and openButtonView are always set in the constructor, so they are non-null
    // here on the first unbind.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    openButtonView.setOnClickListener(null);
    openButtonView = null;
    // This check is needed because copyButtonView is assigned only when the optional button was
    // found.
    if (copyButtonView != null) {
      copyButtonView.setOnClickListener(null);
      copyButtonView = null;
    }
  }
}
