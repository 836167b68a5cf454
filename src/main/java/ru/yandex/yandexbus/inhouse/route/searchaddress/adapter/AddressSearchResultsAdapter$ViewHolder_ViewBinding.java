/*
 * Wires the three text views of an address search result row into its view holder, and clears them
 * again. The constructor looks up each view by id in the inflated row and assigns it to the
 * holder's fields. Unbind drops the holder reference and nulls those fields, and it may run only
 * once per binding.
 */
package ru.yandex.yandexbus.inhouse.route.searchaddress.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class AddressSearchResultsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddressSearchResultsAdapter.ViewHolder target;

  @UiThread
  public AddressSearchResultsAdapter$ViewHolder_ViewBinding(AddressSearchResultsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the id to exist in the row and to be a TextView; the quoted field name
    // is used in the error when it isn't.
    target.name = Utils.findRequiredViewAsType(source, R.id.itemSearchAddressName, "field 'name'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.itemSearchAddressDescription, "field 'description'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.itemSearchAddressDistance, "field 'distance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressSearchResultsAdapter.ViewHolder target = this.target;
    // The first unbind sets target to null, so a second call throws here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.description = null;
    target.distance = null;
  }
}
