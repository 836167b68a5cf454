/*
 * Binds the three views of a history address row into a HistoryAddressViewHolder and later clears
 * them. The constructor finds each view by id inside the row's root view and stores it in the
 * holder's public fields. unbind nulls those fields and can run only once for each binding.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup;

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
   * Holds the holder that unbind must clear; null means the bindings are already cleared.
   */
  private AddressItemDelegate.HistoryAddressViewHolder viewHolder;

  @UiThread
  public AddressItemDelegate$HistoryAddressViewHolder_ViewBinding(final AddressItemDelegate.HistoryAddressViewHolder target,
      View source) {
    this.viewHolder = target;

    // Butter Knife's required lookup throws if the id is missing or the view has another type, and
    // names the field in the message.
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'addressLayout'", LinearLayout.class);
    target.placeName = Utils.findRequiredViewAsType(source, R.id.place_name, "field 'placeName'", TextView.class);
    target.placeAddress = Utils.findRequiredViewAsType(source, R.id.place_address, "field 'placeAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressItemDelegate.HistoryAddressViewHolder target = viewHolder;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    viewHolder = null;

    target.addressLayout = null;
    target.placeName = null;
    target.placeAddress = null;
  }
}
