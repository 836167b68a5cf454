/*
 * Performs the view lookups for TaxiListItemViewHolder. The constructor stores each required view
 * found in the source into the holder's fields, and unbind nulls them. A missing or mistyped view
 * throws at construction. unbind may run only once; a repeated call throws IllegalStateException.
 */
package ru.yandex.yandexbus.inhouse.overlay.hotspot.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class TaxiListItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null marks the binding as spent.
     */
    private TaxiListItemViewHolder target;

    @UiThread
    public TaxiListItemViewHolder_ViewBinding(TaxiListItemViewHolder target, View source) {
        this.target = target;
        target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
        target.taxiIcon = Utils.findRequiredViewAsType(source, R.id.taxi_icon, "field 'taxiIcon'", ImageView.class);
        target.taxiName = Utils.findRequiredViewAsType(source, R.id.taxi_name, "field 'taxiName'", TextView.class);
        target.taxiEstimation = Utils.findRequiredViewAsType(source, R.id.taxi_estimation, "field 'taxiEstimation'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TaxiListItemViewHolder target = this.target;
        // Guards against a double unbind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // root is kept; only the bound fields and this reference are released.
        this.target = null;
        target.separator = null;
        target.taxiIcon = null;
        target.taxiName = null;
        target.taxiEstimation = null;
    }
}
