/*
 * Attaches a favorites fragment's views and click handlers to a given root view, and detaches them
 * again on unbind. The constructor fills the four view fields and hooks the retry and sign-in
 * buttons to onUpdateClicked and onAuthClicked. unbind nulls the same fields and removes both
 * listeners.
 */
package ru.yandex.yandexbus.inhouse.fragment.favorites;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class AbstractFavoriteListFragment_ViewBinding implements Unbinder {
  private AbstractFavoriteListFragment target;

  private View viewReloadAlertButton;

  private View viewAuthButton;

  @UiThread
  public AbstractFavoriteListFragment_ViewBinding(final AbstractFavoriteListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, naming the field or method in the
    // message, so a missing view fails at bind time rather than on first use.
    target.nothingFoundLayout = Utils.findRequiredView(source, R.id.nothing_found_layout, "field 'nothingFoundLayout'");
    target.errorLayout = Utils.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.notLoggedInLayout = Utils.findRequiredView(source, R.id.not_logged_in_layout, "field 'notLoggedInLayout'");
    view = Utils.findRequiredView(source, R.id.reloadAlertButton, "method 'onUpdateClicked'");
    // Kept so unbind can remove this listener later.
    viewReloadAlertButton = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.auth_button, "method 'onAuthClicked'");
    viewAuthButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAuthClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AbstractFavoriteListFragment target = this.target;
    // A second unbind throws instead of running twice; target is cleared before anything else so
    // that check holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nothingFoundLayout = null;
    target.errorLayout = null;
    target.list = null;
    target.notLoggedInLayout = null;

    viewReloadAlertButton.setOnClickListener(null);
    viewReloadAlertButton = null;
    viewAuthButton.setOnClickListener(null);
    viewAuthButton = null;
  }
}
