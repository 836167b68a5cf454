/*
 * Connects an AddressViewHolder to the views inside one inflated address card, and disconnects it
 * again later. The constructor looks up five child views of source by resource id and stores each
 * one in the matching holder field. unbind then clears those same fields. Each binding instance
 * serves one holder and can be unbound only once.
 */
package ru.yandex.yandexbus.inhouse.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class StoredRoutesAndAddressHistoryListAdapter$AddressViewHolder_ViewBinding implements Unbinder {
  private StoredRoutesAndAddressHistoryListAdapter.AddressViewHolder target;

  @UiThread
  public StoredRoutesAndAddressHistoryListAdapter$AddressViewHolder_ViewBinding(StoredRoutesAndAddressHistoryListAdapter.AddressViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field if the id is absent from
    // source or the view found is not of the given class.
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'addressLayout'", LinearLayout.class);
    target.placeName = Utils.findRequiredViewAsType(source, R.id.place_name, "field 'placeName'", TextView.class);
    target.placeAddress = Utils.findRequiredViewAsType(source, R.id.place_address, "field 'placeAddress'", TextView.class);
    target.placeStatus = Utils.findRequiredViewAsType(source, R.id.place_status, "field 'placeStatus'", TextView.class);
    target.placeDistance = Utils.findRequiredViewAsType(source, R.id.place_distance, "field 'placeDistance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoredRoutesAndAddressHistoryListAdapter.AddressViewHolder target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of silently clearing
    // the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressLayout = null;
    target.placeName = null;
    target.placeAddress = null;
    target.placeStatus = null;
    target.placeDistance = null;
  }
}
