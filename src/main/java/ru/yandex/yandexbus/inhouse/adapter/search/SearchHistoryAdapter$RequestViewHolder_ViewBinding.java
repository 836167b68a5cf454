/*
 * Connects a SearchHistoryAdapter.RequestViewHolder to its row layout: the constructor fills
 * linearLayout, title and distance from the source view by id, and unbind nulls the same three
 * fields.
 */
package ru.yandex.yandexbus.inhouse.adapter.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class SearchHistoryAdapter$RequestViewHolder_ViewBinding implements Unbinder {
  private SearchHistoryAdapter.RequestViewHolder target;

  @UiThread
  public SearchHistoryAdapter$RequestViewHolder_ViewBinding(
      SearchHistoryAdapter.RequestViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, and the
    // quoted field name appears in that message.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.itemSearchAddress, "field 'linearLayout'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.itemSearchAddressName, "field 'title'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.itemSearchAddressDistance, "field 'distance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHistoryAdapter.RequestViewHolder target = this.target;
    // Only the first unbind succeeds; later calls find target null and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout = null;
    target.title = null;
    target.distance = null;
  }
}
