/*
 * Connects the header holder's count text view to its layout by id, and unbind clears it once. A
 * second unbind throws because target is already null.
 */
package ru.yandex.yandexbus.inhouse.search.list.delegates;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class HeadInfoDelegate$ViewHolder_ViewBinding implements Unbinder {
  private HeadInfoDelegate.ViewHolder target;

  @UiThread
  public HeadInfoDelegate$ViewHolder_ViewBinding(HeadInfoDelegate.ViewHolder target, View source) {
    this.target = target;

    // Throws if search_count is missing or is not a TextView.
    target.countTextView = Utils.findRequiredViewAsType(source, R.id.search_count, "field 'countTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadInfoDelegate.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countTextView = null;
  }
}
