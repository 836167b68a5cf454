/*
 * Shows one taxi option in the route list. The constructor binds the time, cost, button and icon
 * views. Callers then fill in the text and pick a TaxiProvider, which restyles the button and
 * icon. A button tap is passed to the optional TaxiOrderListener.
 */
package ru.yandex.yandexbus.inhouse.route.alter.pages;

import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.annimon.stream.Optional;

import ru.yandex.yandexbus.R;

public class TaxiRoutePage extends RoutePage {

    @BindView(R.id.taxi_travel_time)
    TextView taxiTime;

    @BindView(R.id.taxi_ride_cost)
    TextView taxiCost;

    @BindView(R.id.taxi_button)
    Button taxiButton;

    @BindView(R.id.taxi_icon)
    ImageView taxiIcon;

    /**
     * Held as an Optional so that a tap with no listener set does nothing instead of dereferencing
     * null.
     */
    private Optional<TaxiOrderListener> orderListener;

    public TaxiRoutePage(View itemView) {
        super(itemView);
        // Set before binding, because binding wires the button's click handler.
        orderListener = Optional.empty();
        // The bound view fields are null until this call, so the setters and applyVisual only work
        // after construction.
        ButterKnife.bind(this, itemView);
    }

    public void setOrderListener(TaxiOrderListener taxiOrderListener) {
        // Passing null clears any earlier listener.
        orderListener = Optional.ofNullable(taxiOrderListener);
    }

    public void setTravelTime(String time) {
        taxiTime.setText(time);
    }

    public void setRideCost(String cost) {
        taxiCost.setText(cost);
    }


    @OnClick(R.id.taxi_button)
    void onTaxiButtonClicked() {
        orderListener.ifPresent(listener -> listener.onOrder());
    }

    public void applyVisual(@NonNull TaxiProvider visual) {
        visual.applyTo(this);
    }

    /**
     * Each constant carries resource ids for the button background, button text colour, button
     * label and icon.
     */
    public enum TaxiProvider {
        YANDEX(R.drawable.yellow_button, android.R.color.black,
                R.string.call_taxi, R.drawable.promo_taxi),
        UBER(R.drawable.black_button, android.R.color.white,
                R.string.call_uber, R.drawable.promo_uber);


        private final int backgroundRes;
        private final int textColorRes;
        private final int textRes;
        private final int iconRes;

        TaxiProvider(int backgroundRes, int textColorRes, int textRes, int iconRes) {
            this.backgroundRes = backgroundRes;
            this.textColorRes = textColorRes;
            this.textRes = textRes;
            this.iconRes = iconRes;
        }

        /**
         * Writes the holder's bound views directly, so the holder must already be bound. Each call
         * overwrites the previous provider's look.
         */
        void applyTo(TaxiRoutePage holder) {
            holder.taxiButton.setBackgroundResource(backgroundRes);
            // The colour entry is a resource id, so it is resolved here to a colour value, with no
            // theme.
            holder.taxiButton.setTextColor(
                ResourcesCompat.getColor(holder.taxiButton.getResources(), textColorRes, null)
            );
            holder.taxiButton.setText(textRes);
            holder.taxiIcon.setImageResource(iconRes);
        }
    }

    public interface TaxiOrderListener {

        void onOrder();

    }

}
