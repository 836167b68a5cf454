/*
 * Static helpers for the route column of the vehicle card. Markers are built by repainting a dot
 * bitmap in a single colour: the vehicle type's colour for stops, and fixed colours for start and
 * finish. The type also gives the icon tint and the name's prefix, reached through typeRes, which
 * maps the raw type to a VehicleType and then to VehicleTypes' resource set.
 */
package ru.yandex.yandexbus.inhouse.utils.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.model.Type;
import ru.yandex.yandexbus.inhouse.model.VehicleType;
import ru.yandex.yandexbus.inhouse.model.VehicleTypes;

/**
 * Draws the route column of a vehicle card: which kind of row each stop is, and its markers
 * coloured after the vehicle's type (the start green, the finish red).
 */
public final class VehicleCardRouteDrawer {

    /**
     * The kind of a row in the route column of the vehicle card.
     */
    public enum RouteType {
        PREVIOUS, PREVIOUS_STATION, START, STATION, ESTIMATED_STATION, FINISH, MORE, MY_LOCATION
    }

    private VehicleCardRouteDrawer() {
    }

    /**
     * The dot of a stop, in the colour of the given vehicle type, or as drawn when no type is
     * given.
     */
    public static Bitmap createStopMarker(Resources resources, @Nullable Type type, Bitmap dot) {
        if (type == null) {
            // A mutable ARGB_8888 copy, so the caller gets its own bitmap rather than the dot.
            return dot.copy(Bitmap.Config.ARGB_8888, true);
        }
        // tint also returns a new bitmap, so both branches leave dot untouched.
        return tint(dot, resources.getColor(typeRes(type).getColor()));
    }

    public static Bitmap createStartMarker(Resources resources, Bitmap dot) {
        return tint(dot, resources.getColor(R.color.marker_green));
    }

    public static Bitmap createFinishMarker(Resources resources, Bitmap dot) {
        return tint(dot, resources.getColor(R.color.marker_deep_red));
    }

    /**
     * The name of the vehicle type followed by the line's name, as "Bus 5".
     */
    public static String formatTransportName(Context context, String rawType, String name) {
        // VehicleTypes turns the raw string into a Type, and from that comes the type's name
        // resource.
        String typeName = context.getString(typeRes(VehicleTypes.convertStringToType(rawType)).getTypeName());
        // A null name gives only the type's name, with no trailing space.
        return name == null ? typeName : typeName + " " + name;
    }

    public static void styleTransportIcon(Context context, ImageView icon, Type type) {
        // SRC_IN keeps the icon's alpha and replaces its colour with the type's colour.
        icon.setColorFilter(context.getResources().getColor(typeRes(type).getColor()), PorterDuff.Mode.SRC_IN);
    }

    /**
     * Shared path from a Type to its resources: the raw type, then a VehicleType, then
     * VehicleTypes' resource set.
     */
    private static VehicleTypes.VehicleTypeRes typeRes(Type type) {
        return VehicleTypes.getVehicleTypeRes(VehicleType.Companion.fromRaw(type.getRawType()));
    }

    private static Bitmap tint(Bitmap source, int color) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // SRC_IN paints every pixel in color at the source pixel's alpha: a half-transparent pixel
        // of the dot becomes color at half alpha, and transparent pixels stay transparent.
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        new Canvas(result).drawBitmap(source, 0, 0, paint);
        return result;
    }
}
