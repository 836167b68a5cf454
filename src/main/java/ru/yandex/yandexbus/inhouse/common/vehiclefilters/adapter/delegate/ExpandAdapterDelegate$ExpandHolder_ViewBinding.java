/*
 * Connects an ExpandHolder to its label and remaining-items text views, both found by id in
 * source, and releases them in unbind, which throws when called a second time.
 */
package ru.yandex.yandexbus.inhouse.common.vehiclefilters.adapter.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class ExpandAdapterDelegate$ExpandHolder_ViewBinding implements Unbinder {
  private ExpandAdapterDelegate.ExpandHolder target;

  @UiThread
  public ExpandAdapterDelegate$ExpandHolder_ViewBinding(ExpandAdapterDelegate.ExpandHolder target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.expand_text, "field 'textView'", TextView.class);
    // remaining_items must be a TextView too; otherwise the lookup fails with
    // IllegalStateException.
    target.remainingItems = Utils.findRequiredViewAsType(source, R.id.remaining_items, "field 'remainingItems'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpandAdapterDelegate.ExpandHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail.
    this.target = null;

    target.textView = null;
    target.remainingItems = null;
  }
}
