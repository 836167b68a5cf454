/*
 * Assigns a PromoView's toolbar and list fields from views found by id and sends back-button
 * clicks to its onBackClicked, then undoes all of it on unbind.
 */
package ru.yandex.yandexbus.inhouse.account.promo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class PromoView_ViewBinding implements Unbinder {
  private PromoView target;

  /**
   * Kept only so that unbind can detach the click listener installed on it.
   */
  private View backButtonView;

  @UiThread
  public PromoView_ViewBinding(final PromoView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_back_button, "field 'toolbarBackButton' and method 'onBackClicked'");
    target.toolbarBackButton = view;
    backButtonView = view;
    // ButterKnife's debouncing listener ignores further clicks until a posted runnable re-enables
    // it, so a rapid double tap reaches onBackClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked(p0);
      }
    });
    target.toolbarTextTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_text_title, "field 'toolbarTextTitle'", TextView.class);
    target.promoList = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'promoList'", RecyclerView.class);
  }

  @Override
  @CallSuper public void unbind() {
    PromoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBackButton = null;
    target.toolbarTextTitle = null;
    target.promoList = null;

    // Detaching the listener stops the button from keeping the captured target reachable after
    // unbind.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
