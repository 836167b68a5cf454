/*
 * Binds and releases the search field and the clear button of a SearchAddressFragment, using
 * Butter Knife.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchAddress;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class SearchAddressFragment_ViewBinding implements Unbinder {
  private SearchAddressFragment target;

  @UiThread
  public SearchAddressFragment_ViewBinding(SearchAddressFragment target, View source) {
    this.target = target;

    // Both lookups are required, so a layout without either id, or with a view of another type,
    // fails at once with an error naming the field.
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.searchEditText, "field 'searchEditText'", EditText.class);
    target.searchButtonStop = Utils.findRequiredViewAsType(source, R.id.searchButtonStop, "field 'searchButtonStop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAddressFragment target = this.target;
    // The target is cleared before the fields, so a second unbind call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the fragment holds no views after its view is destroyed.
    target.searchEditText = null;
    target.searchButtonStop = null;
  }
}
