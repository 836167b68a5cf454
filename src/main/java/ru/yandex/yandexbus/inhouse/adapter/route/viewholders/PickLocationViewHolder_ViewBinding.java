/*
 * Looks up both buttons of a PickLocationViewHolder by id and type, failing early if either is
 * missing, and nulls them on a single permitted unbind.
 */
package ru.yandex.yandexbus.inhouse.adapter.route.viewholders;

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

        target.myLocation = Utils.findRequiredViewAsType(source, R.id.searchAddressMyLocationButton, "field 'myLocation'", Button.class);
        target.showOnMap = Utils.findRequiredViewAsType(source, R.id.searchAddressShowOnMapButton, "field 'showOnMap'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PickLocationViewHolder target = this.target;
        // Clearing target first makes any later unbind call hit this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myLocation = null;
        target.showOnMap = null;
    }
}
