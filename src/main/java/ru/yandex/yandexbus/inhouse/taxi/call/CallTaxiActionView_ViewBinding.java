/*
 * Ties three child views of the call-taxi button layout (icon, label and price) to fields of a
 * CallTaxiActionView, and clears those fields on unbind().
 */
package ru.yandex.yandexbus.inhouse.taxi.call;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;

public final class CallTaxiActionView_ViewBinding implements Unbinder {
    private CallTaxiActionView target;

    @UiThread
    public CallTaxiActionView_ViewBinding(CallTaxiActionView callTaxiActionView, View view) {
        this.target = callTaxiActionView;
        // Lookups go through the passed view, so it must be a root containing these ids; a missing
        // id leaves the field null.
        callTaxiActionView.icon = (ImageView) view.findViewById(R.id.call_taxi_icon);
        callTaxiActionView.buttonText = (TextView) view.findViewById(R.id.call_taxi_button_text);
        callTaxiActionView.price = (TextView) view.findViewById(R.id.call_taxi_price);
    }

    @Override
    public final void unbind() {
        CallTaxiActionView callTaxiActionView = this.target;
        // target is cleared below, so a repeat unbind() lands here and throws.
        if (callTaxiActionView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        callTaxiActionView.icon = null;
        callTaxiActionView.buttonText = null;
        callTaxiActionView.price = null;
    }
}
