/*
 * Connects the taxi row views to a ViewHolder: the constructor looks up four child views by id and
 * stores them in the holder's fields, and unbind() later clears those fields and the target, so it
 * can succeed only once.
 */
package ru.yandex.yandexbus.inhouse.stop.card.items;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;

public final class ViewHolder_ViewBinding implements Unbinder {
    private ViewHolder target;

    @UiThread
    public ViewHolder_ViewBinding(ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // findViewById returns null when the id is absent, so a layout without one of these views
        // leaves that field null instead of failing here.
        viewHolder.taxiLogo = (ImageView) view.findViewById(R.id.taxi_logo);
        viewHolder.operatorName = (TextView) view.findViewById(R.id.operator_name);
        viewHolder.priceEstimation = (TextView) view.findViewById(R.id.price_estimation);
        viewHolder.arrivalEstimation = (TextView) view.findViewById(R.id.arrival_time_estimation);
    }

    @Override
    public final void unbind() {
        ViewHolder viewHolder = this.target;
        // A second unbind() finds target already null and throws.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        viewHolder.taxiLogo = null;
        viewHolder.operatorName = null;
        viewHolder.priceEstimation = null;
        viewHolder.arrivalEstimation = null;
    }
}
