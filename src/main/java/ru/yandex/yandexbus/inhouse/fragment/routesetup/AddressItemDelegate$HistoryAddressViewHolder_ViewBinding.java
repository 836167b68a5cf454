/*
 * Binds the three views of a history address card row to the holder's fields by id, and clears
 * them again on unbind. The constructor looks up each view under the given source view and casts
 * it, failing if any id is absent. Unbind may run only once, and afterwards the holder's fields
 * are null.
 */
package ru.yandex.yandexbus.inhouse.fragment.routesetup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class AddressItemDelegate$HistoryAddressViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. Unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private AddressItemDelegate.HistoryAddressViewHolder target;

  @UiThread
  public AddressItemDelegate$HistoryAddressViewHolder_ViewBinding(AddressItemDelegate.HistoryAddressViewHolder target,
      View source) {
    this.target = target;

    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'addressLayout'", LinearLayout.class);
    target.placeName = Utils.findRequiredViewAsType(source, R.id.place_name, "field 'placeName'", TextView.class);
    target.placeAddress = Utils.findRequiredViewAsType(source, R.id.place_address, "field 'placeAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressItemDelegate.HistoryAddressViewHolder target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressLayout = null;
    target.placeName = null;
    target.placeAddress = null;
  }
}
