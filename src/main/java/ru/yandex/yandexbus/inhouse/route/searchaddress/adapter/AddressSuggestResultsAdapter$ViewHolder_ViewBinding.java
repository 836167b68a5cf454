/*
 * Connects the name and distance text views of an address suggestion row to its view holder, and
 * releases them on unbind. Each lookup fails if the id is missing from the row or is not a
 * TextView. Unbind is allowed once; a second call throws because the target reference is already
 * null.
 */
package ru.yandex.yandexbus.inhouse.route.searchaddress.adapter;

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

    target.name = Utils.findRequiredViewAsType(source, R.id.itemSearchAddressName, "field 'name'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.itemSearchAddressDistance, "field 'distance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressSuggestResultsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.distance = null;
  }
}
