/*
 * Wires the address suggestion holder's name and distance fields to their views by id, and clears
 * them again on unbind. The binding keeps the holder as its target until unbind.
 */
package ru.yandex.yandexbus.inhouse.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class AddressSuggestResultsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddressSuggestResultsAdapter.ViewHolder target;

  @UiThread
  public AddressSuggestResultsAdapter$ViewHolder_ViewBinding(AddressSuggestResultsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is missing or names a view that is not a TextView; the quoted
    // text names the field in the error.
    target.name = Utils.findRequiredViewAsType(source, R.id.itemSearchAddressName, "field 'name'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.itemSearchAddressDistance, "field 'distance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressSuggestResultsAdapter.ViewHolder target = this.target;
    // The target is cleared first, so a second unbind throws here rather than repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.distance = null;
  }
}
