/*
 * Binds the five views of an address row to the holder's fields and releases them again. inject
 * looks up each id in source through the finder and casts the view to the field's widget type.
 * reset sets every one of those fields back to null, so the holder no longer references the row's
 * views.
 */
package ru.yandex.yandexbus.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.yandex.yandexbus.R;

public class StoredRoutesAndAddressHistoryListAdapter$AddressViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ru.yandex.yandexbus.adapter.StoredRoutesAndAddressHistoryListAdapter.AddressViewHolder target, Object source) {
    View view;
    // findRequiredView fails with this field description when the id is absent, so a layout
    // lacking any of these ids stops binding here.
    view = finder.findRequiredView(source, R.id.address_layout, "field 'addressLayout'");
    target.addressLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.place_name, "field 'placeName'");
    target.placeName = (TextView) view;
    view = finder.findRequiredView(source, R.id.place_address, "field 'placeAddress'");
    target.placeAddress = (TextView) view;
    view = finder.findRequiredView(source, R.id.place_status, "field 'placeStatus'");
    target.placeStatus = (TextView) view;
    view = finder.findRequiredView(source, R.id.place_distance, "field 'placeDistance'");
    target.placeDistance = (TextView) view;
  }

  public static void reset(ru.yandex.yandexbus.adapter.StoredRoutesAndAddressHistoryListAdapter.AddressViewHolder target) {
    target.addressLayout = null;
    target.placeName = null;
    target.placeAddress = null;
    target.placeStatus = null;
    target.placeDistance = null;
  }
}
