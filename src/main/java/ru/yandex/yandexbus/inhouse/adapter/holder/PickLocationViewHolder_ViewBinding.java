/*
 * Connects a PickLocationViewHolder to its row view: the constructor looks up both buttons by id
 * and stores them in the holder, and unbind clears them and the stored target.
 */
package ru.yandex.yandexbus.inhouse.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class PickLocationViewHolder_ViewBinding implements Unbinder {
    private PickLocationViewHolder target;

    @UiThread
    public PickLocationViewHolder_ViewBinding(PickLocationViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing from the layout or the view
        // is not a Button.
        target.myLocation = Utils.findRequiredViewAsType(source, R.id.searchAddressMyLocationButton, "field 'myLocation'", Button.class);
        target.showOnMap = Utils.findRequiredViewAsType(source, R.id.searchAddressShowOnMapButton, "field 'showOnMap'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PickLocationViewHolder target = this.target;
        // A second unbind finds target null and throws, so each binding is released exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myLocation = null;
        target.showOnMap = null;
    }
}
