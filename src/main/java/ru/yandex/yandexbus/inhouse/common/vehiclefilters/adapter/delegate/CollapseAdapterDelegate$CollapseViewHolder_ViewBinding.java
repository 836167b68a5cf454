/*
 * Connects a CollapseViewHolder to its one TextView, found under id collapse_text in source, and
 * clears it in unbind. A binding unbinds only once; a second call throws IllegalStateException.
 */
package ru.yandex.yandexbus.inhouse.common.vehiclefilters.adapter.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class CollapseAdapterDelegate$CollapseViewHolder_ViewBinding implements Unbinder {
  private CollapseAdapterDelegate.CollapseViewHolder target;

  @UiThread
  public CollapseAdapterDelegate$CollapseViewHolder_ViewBinding(CollapseAdapterDelegate.CollapseViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException if source has no collapse_text view or that view is not a
    // TextView.
    target.textView = Utils.findRequiredViewAsType(source, R.id.collapse_text, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollapseAdapterDelegate.CollapseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
