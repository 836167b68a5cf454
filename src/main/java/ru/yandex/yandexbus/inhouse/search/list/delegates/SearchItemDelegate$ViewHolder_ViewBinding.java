/*
 * Connects the search-result holder's three text fields to the name, description and distance
 * views by id, and unbind nulls them exactly once. Each lookup throws if its view is missing or is
 * not a TextView.
 */
package ru.yandex.yandexbus.inhouse.search.list.delegates;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class SearchItemDelegate$ViewHolder_ViewBinding implements Unbinder {
  private SearchItemDelegate.ViewHolder target;

  @UiThread
  public SearchItemDelegate$ViewHolder_ViewBinding(SearchItemDelegate.ViewHolder target, View source) {
    this.target = target;

    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.description, "field 'descriptionTextView'", TextView.class);
    target.distanceTextView = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distanceTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchItemDelegate.ViewHolder target = this.target;
    // A cleared target means unbind already ran, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
    target.descriptionTextView = null;
    target.distanceTextView = null;
  }
}
