/*
 * Fills the place name and address fields of an AddressItemDelegate.HistoryAddressViewHolder from
 * its row view by id. unbind clears both fields and forgets the holder, and it throws if called
 * twice.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup.item.suggests;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class AddressItemDelegate$HistoryAddressViewHolder_ViewBinding implements Unbinder {
  private AddressItemDelegate.HistoryAddressViewHolder target;

  @UiThread
  public AddressItemDelegate$HistoryAddressViewHolder_ViewBinding(AddressItemDelegate.HistoryAddressViewHolder target, View source) {
    this.target = target;

    // Both ids must exist in the row layout as TextViews. A missing or differently typed view
    // throws in this constructor.
    target.placeName = Utils.findRequiredViewAsType(source, R.id.place_name, "field 'placeName'", TextView.class);
    target.placeAddress = Utils.findRequiredViewAsType(source, R.id.place_address, "field 'placeAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressItemDelegate.HistoryAddressViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.placeName = null;
    target.placeAddress = null;
  }
}
