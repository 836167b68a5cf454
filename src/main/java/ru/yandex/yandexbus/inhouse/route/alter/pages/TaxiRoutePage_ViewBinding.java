/*
 * Connects a TaxiRoutePage to its layout. The constructor looks up each view by id into the page's
 * fields and routes button taps to onTaxiButtonClicked. unbind undoes all of this, and can run
 * only once.
 */
package ru.yandex.yandexbus.inhouse.route.alter.pages;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class TaxiRoutePage_ViewBinding implements Unbinder {
    private TaxiRoutePage target;

    private View taxiButtonView;

    @UiThread
    public TaxiRoutePage_ViewBinding(final TaxiRoutePage target, View source) {
        this.target = target;

        View view;
        target.taxiTime = Utils.findRequiredViewAsType(source, R.id.taxi_travel_time, "field 'taxiTime'", TextView.class);
        target.taxiCost = Utils.findRequiredViewAsType(source, R.id.taxi_ride_cost, "field 'taxiCost'", TextView.class);
        // The button is both a field and a click target, so it is fetched once as a plain view,
        // then cast for the field and kept in taxiButtonView.
        view = Utils.findRequiredView(source, R.id.taxi_button, "field 'taxiButton' and method 'onTaxiButtonClicked'");
        target.taxiButton = Utils.castView(view, R.id.taxi_button, "field 'taxiButton'", Button.class);
        taxiButtonView = view;
        // The debouncing listener ignores further taps until the main thread has handled the
        // current one, so a quick double tap calls onTaxiButtonClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTaxiButtonClicked();
            }
        });
        target.taxiIcon = Utils.findRequiredViewAsType(source, R.id.taxi_icon, "field 'taxiIcon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TaxiRoutePage target = this.target;
        // A second unbind finds target null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.taxiTime = null;
        target.taxiCost = null;
        target.taxiButton = null;
        target.taxiIcon = null;

        // The listener is removed through the saved view because the page's taxiButton field was
        // nulled just above.
        taxiButtonView.setOnClickListener(null);
        taxiButtonView = null;

    }
}
