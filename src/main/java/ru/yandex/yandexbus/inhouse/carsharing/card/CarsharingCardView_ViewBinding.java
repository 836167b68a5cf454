/*
 * Finds the car model and plate number TextViews in the source layout and stores them on a
 * CarsharingCardView after the parent binding has done its own work. unbind clears them again.
 */
package ru.yandex.yandexbus.inhouse.carsharing.card;

import android.view.View;
import android.widget.TextView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.common.cards.AbsBaseCardView_ViewBinding;

public final class CarsharingCardView_ViewBinding extends AbsBaseCardView_ViewBinding {
    private CarsharingCardView target;

    public CarsharingCardView_ViewBinding(CarsharingCardView target, View source) {
        super(target, source);
        this.target = target;
        target.carModelTextView = (TextView) source.findViewById(R.id.toolbar_car_model);
        target.plateNumberTextView = (TextView) source.findViewById(R.id.toolbar_plate_number);
    }

    @Override
    public void unbind() {
        CarsharingCardView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the target first means a repeated unbind hits the check above and throws.
        this.target = null;
        target.carModelTextView = null;
        target.plateNumberTextView = null;
        super.unbind();
    }
}
