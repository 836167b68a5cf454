/*
 * Binds the my-location and show-on-map buttons of a location pick row holder by id under the row
 * view. unbind nulls both fields after checking that it has not already run.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchaddress.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class LocationPickDelegate$LocationPickItemViewHolder_ViewBinding implements Unbinder {
    private LocationPickDelegate.LocationPickItemViewHolder target;

    @UiThread
    public LocationPickDelegate$LocationPickItemViewHolder_ViewBinding(LocationPickDelegate.LocationPickItemViewHolder target, View source) {
        this.target = target;
        target.myLocation = Utils.findRequiredViewAsType(source, R.id.searchAddressMyLocationButton, "field 'myLocation'", Button.class);
        target.showOnMap = Utils.findRequiredViewAsType(source, R.id.searchAddressShowOnMapButton, "field 'showOnMap'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LocationPickDelegate.LocationPickItemViewHolder target = this.target;
        // target is cleared on the first unbind, so a repeated call lands here and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.myLocation = null;
        target.showOnMap = null;
    }
}
