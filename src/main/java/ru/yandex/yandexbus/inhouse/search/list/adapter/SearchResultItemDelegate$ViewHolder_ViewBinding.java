/*
 * Gives a search result row's holder its title, subtitle and distance text views from the row
 * layout, and unbind takes them back.
 */
package ru.yandex.yandexbus.inhouse.search.list.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class SearchResultItemDelegate$ViewHolder_ViewBinding implements Unbinder {
  private SearchResultItemDelegate.ViewHolder target;

  @UiThread
  public SearchResultItemDelegate$ViewHolder_ViewBinding(SearchResultItemDelegate.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view that is not a TextView fails the bind with
    // the field's name in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling the field before the views means a repeated unbind throws at the check.
    SearchResultItemDelegate.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subtitle = null;
    target.distance = null;
  }
}
