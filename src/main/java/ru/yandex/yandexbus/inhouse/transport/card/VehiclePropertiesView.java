/*
 * Shows one icon for each supported vehicle property as child image views, rebuilt from scratch on
 * each setProperties call. Fixed rules map properties to icons, and several properties can share
 * one icon. The icons are sorted by their position in propertyIcons, so the display order does not
 * depend on HashSet iteration.
 */
package ru.yandex.yandexbus.inhouse.transport.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.model.VehicleProperty;

public class VehiclePropertiesView extends LinearLayout {

    // Display order of the property icons
    private static final List<Integer> propertyIcons = new ArrayList<>();

    /**
     * Created once in the constructor and reused for each icon view.
     */
    private final LayoutInflater layoutInflater;

    static {
        propertyIcons.add(R.drawable.vehicle_property_bycicle_allowed);
        propertyIcons.add(R.drawable.vehicle_property_wheelchair_acessible);
    }

    public VehiclePropertiesView(Context context, AttributeSet attrs) {
        super(context, attrs);

        layoutInflater = LayoutInflater.from(context);
        // In a layout editor preview, sample properties are shown so the view is not empty.
        if (isInEditMode()) {
            setProperties(EnumSet.of(VehicleProperty.BIKES_ALLOWED, VehicleProperty.LOW_FLOOR,
                    VehicleProperty.WEELCHAIR_ACESSIBLE));
        }
    }

    /**
     * properties must not be null. An empty set, or one with only unmapped properties, leaves the
     * view with no children.
     */
    public void setProperties(final Set<VehicleProperty> properties) {
        // Removing the old views first keeps repeated calls from stacking icons.
        removeAllViews();

        // A set, so LOW_FLOOR and WEELCHAIR_ACESSIBLE together still add the wheelchair icon only
        // once.
        final Set<Integer> images = new HashSet<>();

        if (properties.contains(VehicleProperty.BIKES_ALLOWED)) {
            images.add(R.drawable.vehicle_property_bycicle_allowed);
        }

        if (properties.contains(VehicleProperty.WEELCHAIR_ACESSIBLE) || properties.contains(VehicleProperty.LOW_FLOOR)) {
            images.add(R.drawable.vehicle_property_wheelchair_acessible);
        }

        Stream.of(images).sorted((l, r) -> compareIconIndex(l, r)).forEach(v -> {
            addPropertyView(v);
        });

    }

    private static int compareIconIndex(final Integer left, final Integer right) {
        // Bicycle has index 0 and wheelchair has index 1, so 0 - 1 = -1 puts bicycle first. An
        // icon missing from propertyIcons gets index -1 and sorts ahead of the rest.
        return propertyIcons.indexOf(left) - propertyIcons.indexOf(right);
    }


    private void addPropertyView(Integer imageRes) {
        // Inflating with this as parent gives the view its layout params without attaching it.
        // addView then attaches it.
        ImageView view = (ImageView) layoutInflater.inflate(R.layout.property_view, this, false);
        view.setImageResource(imageRes);
        addView(view);
    }

}
