/*
 * Frame layout holding two hidden badge views: an image for underground vehicles and a text badge
 * for the others. Callers show or hide them through the public fields.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ru.yandex.yandexbus.R;

public class VehicleBadge extends FrameLayout {

    public final ImageView undergroundBadge;
    public final TextView normalBadge;

    public VehicleBadge(Context context, AttributeSet attrs) {
        super(context, attrs);

        final LayoutInflater inflater = LayoutInflater.from(context);

        // Inflated with attachToRoot false so the returned view is the badge itself, then added by
        // hand. With true, inflate would return this layout and the cast to ImageView would fail.
        undergroundBadge = (ImageView) inflater.inflate(
                R.layout.vehicle_badge_underground, this, false
        );
        undergroundBadge.setVisibility(GONE);
        addView(undergroundBadge);

        normalBadge = (TextView) inflater.inflate(
                R.layout.vehcile_badge_normal, this, false
        );
        normalBadge.setVisibility(GONE);
        addView(normalBadge);
    }
}
