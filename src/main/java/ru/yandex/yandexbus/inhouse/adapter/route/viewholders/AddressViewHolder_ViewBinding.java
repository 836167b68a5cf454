/*
 * Connects an AddressViewHolder to its row views. The constructor looks up every field by id and
 * checks that each view exists and has the declared type; a missing or mistyped view fails at once
 * with the field's name in the message. unbind nulls the fields so the holder no longer references
 * the views, and it may run only once.
 */
package ru.yandex.yandexbus.inhouse.adapter.route.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class AddressViewHolder_ViewBinding implements Unbinder {
    private AddressViewHolder target;

    @UiThread
    public AddressViewHolder_ViewBinding(AddressViewHolder target, View source) {
        this.target = target;

        // Any of these lookups throws on a layout lacking the id, so the row layout must contain
        // all five views.
        target.addressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'addressLayout'", LinearLayout.class);
        target.placeName = Utils.findRequiredViewAsType(source, R.id.place_name, "field 'placeName'", TextView.class);
        target.placeAddress = Utils.findRequiredViewAsType(source, R.id.place_address, "field 'placeAddress'", TextView.class);
        target.placeStatus = Utils.findRequiredViewAsType(source, R.id.place_status, "field 'placeStatus'", TextView.class);
        target.placeDistance = Utils.findRequiredViewAsType(source, R.id.place_distance, "field 'placeDistance'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressViewHolder target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addressLayout = null;
        target.placeName = null;
        target.placeAddress = null;
        target.placeStatus = null;
        target.placeDistance = null;
    }
}
