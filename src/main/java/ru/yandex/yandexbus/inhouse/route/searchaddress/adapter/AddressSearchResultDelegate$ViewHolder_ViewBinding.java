/*
 * Fills the name, description and distance text fields of an
 * AddressSearchResultDelegate.ViewHolder from its row by id. unbind nulls the three fields and the
 * stored holder, and it throws if bindings were already cleared.
 */
package ru.yandex.yandexbus.inhouse.route.searchaddress.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class AddressSearchResultDelegate$ViewHolder_ViewBinding implements Unbinder {
  private AddressSearchResultDelegate.ViewHolder target;

  @UiThread
  public AddressSearchResultDelegate$ViewHolder_ViewBinding(AddressSearchResultDelegate.ViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.itemSearchAddressName, "field 'name'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.itemSearchAddressDescription, "field 'description'", TextView.class);
    // All three ids must be TextViews in the result row layout. A missing or differently typed
    // view throws in this constructor.
    target.distance = Utils.findRequiredViewAsType(source, R.id.itemSearchAddressDistance, "field 'distance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressSearchResultDelegate.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.description = null;
    target.distance = null;
  }
}
