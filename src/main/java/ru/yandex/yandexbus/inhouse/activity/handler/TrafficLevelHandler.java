/*
 * Reflects MapKit traffic callbacks on a jams button and a level label. Level updates are drawn
 * only while the enabled flag is set. That flag starts false, so changes are ignored until
 * setJamsEnabled(true). Turning it off draws the off state at once, while expiry draws the gray
 * state whatever the flag. Both views can be swapped through the setters, and later callbacks
 * paint whichever views are current then.
 */
package ru.yandex.yandexbus.inhouse.activity.handler;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.widget.ImageButton;
import android.widget.TextView;

import com.yandex.mapkit.traffic.TrafficLevel;
import com.yandex.mapkit.traffic.TrafficListener;

import ru.yandex.yandexbus.R;

public class TrafficLevelHandler implements TrafficListener {

    /**
     * Gates onTrafficChanged only; expiry and disabling still repaint the views.
     */
    private boolean jamsEnabled = false;

    private ImageButton jamsButton;
    private TextView jamsLevel;

    public TrafficLevelHandler(ImageButton jamsButton, TextView jamsLevel) {
        this.jamsButton = jamsButton;
        this.jamsLevel = jamsLevel;
    }

    public void setJamsButton(ImageButton jamsButton) {
        this.jamsButton = jamsButton;
    }

    public void setJamsLevel(TextView jamsLevel) {
        this.jamsLevel = jamsLevel;
    }

    @Override
    public void onTrafficChanged(@NonNull TrafficLevel trafficLevel) {
        if (jamsEnabled) {
            showTrafficLevel(trafficLevel);
        }
    }

    @Override
    public void onTrafficLoading() {
    }

    @Override
    public void onTrafficExpired() {
        showExpiredState();
    }

    /**
     * Enabling draws nothing by itself, so the button keeps its last look until the next
     * onTrafficChanged arrives.
     */
    public void setJamsEnabled(boolean jamsEnabled) {
        this.jamsEnabled = jamsEnabled;

        if (!jamsEnabled) {
            showDisabledState();
        }
    }

    private void showExpiredState() {
        jamsButton.setImageResource(R.drawable.map_cntrl_lighter_gray);
        jamsLevel.setText("");
    }

    private void showDisabledState() {
        jamsButton.setImageResource(R.drawable.map_cntrl_lighter_off);
        jamsLevel.setText("");
    }

    /**
     * A YELLOW level of 5 gives the yellow button with black text "5". A color outside the three
     * cases picks the no-data button but leaves the label's text color as it was, and still writes
     * the level number.
     */
    private void showTrafficLevel(TrafficLevel trafficLevel) {
        String trafficLevelText = String.valueOf(trafficLevel.getLevel());

        switch (trafficLevel.getColor()) {
            case YELLOW:
                jamsButton.setImageResource(R.drawable.map_cntrl_lighter_yellow);
                jamsLevel.setTextColor(Color.BLACK);
                break;
            case GREEN:
                jamsButton.setImageResource(R.drawable.map_cntrl_lighter_green);
                jamsLevel.setTextColor(Color.WHITE);
                break;
            case RED:
                jamsButton.setImageResource(R.drawable.map_cntrl_lighter_red);
                jamsLevel.setTextColor(Color.WHITE);
                break;
            default:
                jamsButton.setImageResource(R.drawable.map_cntrl_lighter_nodata);
                break;
        }

        jamsLevel.setText(trafficLevelText);
    }
}
