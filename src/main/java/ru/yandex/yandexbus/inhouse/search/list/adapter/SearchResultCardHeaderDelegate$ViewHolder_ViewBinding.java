/*
 * Attaches the count text and handle views of a search result card header's holder under Butter
 * Knife's Unbinder contract, and detaches them on unbind.
 */
package ru.yandex.yandexbus.inhouse.search.list.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class SearchResultCardHeaderDelegate$ViewHolder_ViewBinding implements Unbinder {
  private SearchResultCardHeaderDelegate.ViewHolder target;

  @UiThread
  public SearchResultCardHeaderDelegate$ViewHolder_ViewBinding(SearchResultCardHeaderDelegate.ViewHolder target, View source) {
    this.target = target;

    // Required lookups fail at once with a message naming the field when the layout lacks the id,
    // and the typed one also when the view is not a TextView.
    target.countTextView = Utils.findRequiredViewAsType(source, R.id.search_count, "field 'countTextView'", TextView.class);
    target.handle = Utils.findRequiredView(source, R.id.handle, "field 'handle'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target null and throws, so each binding is cleared only once.
    SearchResultCardHeaderDelegate.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countTextView = null;
    target.handle = null;
  }
}
