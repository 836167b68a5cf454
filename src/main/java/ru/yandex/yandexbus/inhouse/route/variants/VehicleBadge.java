/*
 * Shows a small badge for a vehicle. Underground vehicles get an icon tinted with the vehicle's
 * own color; all other vehicles get a text label with the vehicle's name, tinted by its vehicle
 * type. Both child views are created hidden in the constructor, and setVehicle makes one of them
 * visible and fills it. setUndergroundIcon must be called before setVehicle receives an
 * underground vehicle.
 */
package ru.yandex.yandexbus.inhouse.route.variants;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.model.Vehicle;
import ru.yandex.yandexbus.inhouse.model.VehicleType;
import ru.yandex.yandexbus.inhouse.model.VehicleTypes;
import ru.yandex.yandexbus.inhouse.utils.util.ColorUtil;

public class VehicleBadge extends FrameLayout {

    private final AppCompatImageView undergroundView;
    private final TextView normalView;

    /**
     * Image resource used for underground badges. It stays null until setUndergroundIcon is
     * called, and unboxing null in setImageResource would throw.
     */
    private Integer undergroundIcon;

    public VehicleBadge(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Inflated with attachToRoot false and then added, so the cast applies to the layout's own
        // root view and not to this FrameLayout.
        undergroundView = (AppCompatImageView) LayoutInflater.from(context).inflate(R.layout.vehicle_badge_underground, this, false);
        undergroundView.setVisibility(GONE);
        addView(undergroundView);

        normalView = (TextView) LayoutInflater.from(context).inflate(R.layout.vehcile_badge_normal, this, false);
        normalView.setVisibility(GONE);
        addView(normalView);
    }

    public void setUndergroundIcon(@NonNull Integer undergroundIcon) {
        this.undergroundIcon = undergroundIcon;
    }

    public void setVehicle(@NonNull Vehicle vehicle) {
        final VehicleType vehicleType = vehicle.getSupportedType();
        if (vehicleType == VehicleType.UNDERGROUND) {
            undergroundView.setVisibility(VISIBLE);
            updateUndergroundBadge(vehicle);
        } else {
            normalView.setVisibility(VISIBLE);
            updateNormalBadge(vehicle);
        }
    }

    private void updateUndergroundBadge(@NonNull Vehicle vehicle) {
        // Color.parseColor throws IllegalArgumentException if the vehicle's color string is in a
        // format it does not understand, such as anything other than #RRGGBB or #AARRGGBB.
        ColorUtil.tintDrawable(undergroundView.getBackground(), Color.parseColor(vehicle.getColor()));
        undergroundView.setImageResource(undergroundIcon);
    }

    private void updateNormalBadge(@NonNull Vehicle vehicle) {
        final VehicleType vehicleType = vehicle.getSupportedType();
        final VehicleTypes.VehicleTypeRes vehicleTypeRes = VehicleTypes.getVehicleTypeRes(vehicleType);
        // Here the tint comes from the vehicle type's resource color, not from vehicle.getColor().
        int colorId = vehicleTypeRes.getColor();
        final int color = ColorUtil.getColor(getContext(), colorId);
        ColorUtil.tintDrawable(normalView.getBackground(), color);
        normalView.setText(vehicle.getName());
    }
}
