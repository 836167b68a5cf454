/*
 * Connects a RegionsRecyclerViewAdapter.HeaderViewHolder to its inflated layout: the constructor
 * fills the currentRegion field from the source view, and unbind clears it again, once only.
 */
package ru.yandex.yandexbus.inhouse.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class RegionsRecyclerViewAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private RegionsRecyclerViewAdapter.HeaderViewHolder target;

  @UiThread
  public RegionsRecyclerViewAdapter$HeaderViewHolder_ViewBinding(
      RegionsRecyclerViewAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // Throws if the source has no view with this id or that view is not a TextView, and the quoted
    // field name goes into the error message.
    target.currentRegion = Utils.findRequiredViewAsType(source, R.id.current_region, "field 'currentRegion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegionsRecyclerViewAdapter.HeaderViewHolder target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentRegion = null;
  }
}
