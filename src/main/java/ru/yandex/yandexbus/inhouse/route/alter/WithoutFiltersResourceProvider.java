/*
 * Supplies the "variants without filters" string resource and a type icon view for each transport
 * type. Strings come from a static EnumMap that is filled once when the class loads; any type
 * missing from the map causes an exception. Icons use a region-dependent metro image for
 * UNDERGROUND and a generic vehicle-type icon for every other type. Both kinds of icon get
 * wrap_content LinearLayout params.
 */
package ru.yandex.yandexbus.inhouse.route.alter;

import android.content.Context;
import android.support.annotation.StringRes;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.EnumMap;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.common.vehiclefilters.ResourceExtractor;
import ru.yandex.yandexbus.inhouse.model.Type;
import ru.yandex.yandexbus.inhouse.model.VehicleType;
import ru.yandex.yandexbus.inhouse.model.VehicleTypeConverter;
import ru.yandex.yandexbus.inhouse.model.VehicleTypes;
import ru.yandex.yandexbus.inhouse.utils.util.DrawableUtil;

public class WithoutFiltersResourceProvider {
    /**
     * Filled only in the static block below and read only by getStringResource.
     */
    private static final EnumMap<Type, Integer> resourcesByType = new EnumMap<>(Type.class);

    static {
        resourcesByType.put(Type.MINIBUS, R.string.route_variants_variants_without_filters_minibus);
        resourcesByType.put(Type.TROLLEYBUS, R.string.route_variants_variants_without_filters_trolleybus);
        resourcesByType.put(Type.TRAMWAY, R.string.route_variants_variants_without_filters_tramway);
        resourcesByType.put(Type.RAPID_TRAM, R.string.route_variants_variants_without_filters_rapid_);
        resourcesByType.put(Type.UNDERGROUND, R.string.route_variants_variants_without_filters_underground);
        resourcesByType.put(Type.FUNICULAR, R.string.route_variants_variants_without_filters_funicular);
        resourcesByType.put(Type.CABLE, R.string.route_variants_variants_without_filters_cable);
        resourcesByType.put(Type.SUBURBAN, R.string.route_variants_variants_without_filters_suburban);
        resourcesByType.put(Type.FERRY, R.string.route_variants_variants_without_filters_ferry);
        resourcesByType.put(Type.BUS, R.string.route_variants_variants_without_filters_bus);
    }

    @StringRes
    public static int getStringResource(Type type) {
        // A type left out of the static block yields null here. A null type also yields null, and
        // in that case building the message calls toString on null and throws
        // NullPointerException.
        Integer resourceId = resourcesByType.get(type);

        if (resourceId == null) {
            throw new IllegalArgumentException("There is no string resource for type " + type.toString());
        }

        // Unboxing here never sees null, because that case has already thrown.
        return resourceId;
    }

    public static ImageView createTypeIcon(Context context, Type type, int currentRegionId) {
        ImageView view;
        // Only the underground icon uses the region id, which is passed on to
        // getRoutingMetroImageView.
        if (type == Type.UNDERGROUND) {
            view = createUndergroundIcon(context, currentRegionId);
        } else {
            view = createVehicleTypeIcon(context, type);
        }
        // These params are of the LinearLayout kind, so they match a LinearLayout parent.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);

        return view;
    }

    private static ImageView createVehicleTypeIcon(Context context, Type type) {
        ImageView view = new ImageView(context);
        // The type's raw value goes through VehicleTypeConverter to produce the argument that
        // applyVehicleTypeIcon expects.
        DrawableUtil.applyVehicleTypeIcon(view, VehicleTypeConverter.convertToType(type.getRawType()));
        return view;
    }

    private static ImageView createUndergroundIcon(Context context, int currentRegionId) {
        // The metro image receives the grey40 color, resolved from the context's resources.
        return DrawableUtil.getRoutingMetroImageView(context, currentRegionId, context.getResources().getColor(R.color.grey40));
    }
}
