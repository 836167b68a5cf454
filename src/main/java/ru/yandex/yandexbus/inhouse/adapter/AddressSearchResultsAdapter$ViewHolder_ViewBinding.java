/*
 * Wires the address search result holder's name, description and distance fields to their views by
 * id, and clears them again on unbind. The binding keeps the holder as its target until unbind.
 */
package ru.yandex.yandexbus.inhouse.adapter;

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

    // Each lookup fails if the id is missing from the source view or names a view that is not a
    // TextView; the quoted text names the field in that error.
    target.name = Utils.findRequiredViewAsType(source, R.id.itemSearchAddressName, "field 'name'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.itemSearchAddressDescription, "field 'description'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.itemSearchAddressDistance, "field 'distance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressSearchResultsAdapter.ViewHolder target = this.target;
    // The target is cleared before its fields, so a second unbind throws here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.description = null;
    target.distance = null;
  }
}
