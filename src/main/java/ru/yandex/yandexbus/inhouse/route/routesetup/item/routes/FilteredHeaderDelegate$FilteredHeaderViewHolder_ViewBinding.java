/*
 * Assigns the single text view of a FilteredHeaderDelegate.FilteredHeaderViewHolder from its row
 * by id, and unbind clears that field again. The holder is kept only between binding and
 * unbinding.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup.item.routes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class FilteredHeaderDelegate$FilteredHeaderViewHolder_ViewBinding implements Unbinder {
  private FilteredHeaderDelegate.FilteredHeaderViewHolder target;

  @UiThread
  public FilteredHeaderDelegate$FilteredHeaderViewHolder_ViewBinding(FilteredHeaderDelegate.FilteredHeaderViewHolder target, View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilteredHeaderDelegate.FilteredHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the field is cleared, so any later unbind fails the check above.
    this.target = null;

    target.text = null;
  }
}
