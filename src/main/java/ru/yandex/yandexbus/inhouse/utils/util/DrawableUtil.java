/*
 * Builds the small views, drawables and bitmaps for route and stop screens. Vehicle badges and
 * icons take a color resource and an icon resource and paint a background shape with that color
 * through ColorUtil. Metro icons instead pick an image by region from two static maps and sit on a
 * circle colored from the line's raw color. getRoutingVehicleBatch stacks several vehicle icons
 * into one layout, and the bitmap helpers recolor, shadow, tint or render views and drawables. The
 * only state is the two maps, filled once when the class loads.
 */
package ru.yandex.yandexbus.inhouse.utils.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import ru.yandex.yandexbus.inhouse.model.VehicleType;
import ru.yandex.yandexbus.inhouse.model.VehicleTypes;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yandex.mapkit.masstransit.Type;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import ru.yandex.yandexbus.R;

public class DrawableUtil {

    // unregistered regions fall back to the icon stored under the null key
    private static final Map<Integer, Integer> routingMetroIcons;
    /**
     * Same region keys as routingMetroIcons, holding the icons used on stop cards; a region added
     * to only one map falls back to the null-key icon in the other.
     */
    private static final Map<Integer, Integer> cardMetroIcons;

    static {
        routingMetroIcons = new HashMap<Integer, Integer>();
        // HashMap accepts one null key, which is used as the fallback entry; looking up a region
        // that is absent returns null and the callers then read this entry.
        routingMetroIcons.put(null, R.drawable.directions_route_metro_fallback);
        routingMetroIcons.put(1, R.drawable.directions_route_metro_kazan);
        routingMetroIcons.put(3, R.drawable.directions_route_metro_nsk);
        routingMetroIcons.put(5, R.drawable.directions_route_metro_nn);
        routingMetroIcons.put(6, R.drawable.directions_route_metro_moscow);
        routingMetroIcons.put(7, R.drawable.directions_route_metro_ekb);
        routingMetroIcons.put(19, R.drawable.directions_route_metro_spb);
        routingMetroIcons.put(26, R.drawable.directions_route_metro_minsk);
        routingMetroIcons.put(27, R.drawable.directions_route_metro_almaty);
        routingMetroIcons.put(81, R.drawable.directions_route_metro_samara);


        cardMetroIcons = new HashMap<Integer, Integer>();
        cardMetroIcons.put(null, R.drawable.stop_card_metro_fallback);
        cardMetroIcons.put(1, R.drawable.stop_card_metro_kazan);
        cardMetroIcons.put(3, R.drawable.stop_card_metro_nsk);
        cardMetroIcons.put(5, R.drawable.stop_card_metro_nn);
        cardMetroIcons.put(6, R.drawable.stop_card_metro_moscow);
        cardMetroIcons.put(7, R.drawable.stop_card_metro_ekb);
        cardMetroIcons.put(19, R.drawable.stop_card_metro_spb);
        cardMetroIcons.put(26, R.drawable.stop_card_metro_minsk);
        cardMetroIcons.put(27, R.drawable.stop_card_metro_almaty);
        cardMetroIcons.put(81, R.drawable.stop_card_metro_samara);
    }

    public static void applyVehicleTypeIcon(ImageView view, VehicleType type) {
        // VehicleTypes.getVehicleTypeRes picks the resource set for the type, and its huge icon is
        // shown.
        view.setImageResource(VehicleTypes.getVehicleTypeRes(type).getIconHuge());
    }

    public static void setVehicleIcon(ImageView view, VehicleType type) {
        applyVehicleTypeIcon(view, type);
    }

    /**
     * setSize only sets the intrinsic size; a size of -1 leaves the drawable without one, so it
     * takes whatever bounds its view gives it.
     */
    public static Drawable createOval(int size, int color) {
        android.graphics.drawable.GradientDrawable oval = new android.graphics.drawable.GradientDrawable();
        oval.setShape(android.graphics.drawable.GradientDrawable.OVAL);
        oval.setSize(size, size);
        oval.setColor(color);
        return oval;
    }

    private static TextView getRoutingVehicleTextView(Context context, String name, int color_res, int icon_res) {

        Resources resources = context.getResources();
        TextView vehicle = new TextView(context);
        vehicle.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL | Gravity.CENTER);
        vehicle.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, resources.getDimensionPixelSize(R.dimen.vehicle_textview_height)));
        vehicle.setSingleLine(true);
        vehicle.setIncludeFontPadding(false);
        vehicle.setTextColor(Color.WHITE);
        // getDimension returns pixels, so the size is set in px to avoid scaling it a second time.
        vehicle.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.vehicle_textview_text_size));
        vehicle.setBackgroundResource(R.drawable.textview_vehicle_background);
        // The filter goes on the background after it is set, painting the badge shape with the
        // type's color; SRC_ATOP keeps the shape's own transparency.
        ColorUtil.applyColorFilter(vehicle.getBackground(), resources.getColor(color_res));
        vehicle.setText(name);
        Drawable icon = resources.getDrawable(icon_res);
        // WithIntrinsicBounds sizes the icon from its own dimensions, so it needs no bounds set;
        // it is placed left of the text.
        vehicle.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        return vehicle;
    }

    /**
     * NewApi is suppressed because setBackground is only reached on API 16 and later, checked
     * below.
     */
    @SuppressLint("NewApi")
    public static ImageView getRoutingMetroImageView(Context context, int region, int colorArgb) {
        Resources resources = context.getResources();
        Drawable shape = resources.getDrawable(R.drawable.shape_circle);
        // The raw line color goes through ColorUtil.getColor, so an RGB value without alpha is
        // padded to six hex digits and parsed as opaque.
        ColorUtil.applyColorFilter(shape, ColorUtil.getColor(colorArgb));

        ImageView img = new ImageView(context);

        // The int region is boxed for the lookup; a region not in the map yields null and the
        // fallback icon is used.
        Integer icon = routingMetroIcons.get(region);

        img.setImageResource(icon == null ? routingMetroIcons.get(null) : icon);
        // setBackground exists from API 16; older releases only have the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= 16) {
            img.setBackground(shape);
        } else {
            img.setBackgroundDrawable(shape);
        }
        // The icon is square, its side taken from the same dimension as the other route vehicle
        // icons.
        int size = resources.getDimensionPixelSize(R.dimen.route_section_vehicle_icon_size);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        img.setLayoutParams(params);
        return img;
    }

    /**
     * Same steps as getRoutingMetroImageView, but fills a view the caller already has, uses the
     * stop card icons and leaves the view's size and layout alone.
     */
    @SuppressLint("NewApi")
    public static void fillCardMetroIcon(Context context, ImageView img, int region, int colorArgb) {
        final Resources resources = context.getResources();
        final Drawable shape = resources.getDrawable(R.drawable.shape_circle);
        ColorUtil.applyColorFilter(shape, ColorUtil.getColor(colorArgb));

        final Integer icon = cardMetroIcons.get(region);
        img.setImageResource(icon == null ? cardMetroIcons.get(null) : icon);
        if (Build.VERSION.SDK_INT >= 16) {
            img.setBackground(shape);
        } else {
            img.setBackgroundDrawable(shape);
        }
    }

    private static ImageView getRoutingVehicleImageView(Context context, int color_res, int icon_res) {
        ImageView img = new ImageView(context);
        img.setBackgroundResource(R.drawable.textview_vehicle_background);
        ColorUtil.applyColorFilter(img.getBackground(), context.getResources().getColor(color_res));
        img.setImageResource(icon_res);
        // CENTER draws the icon at its own size in the middle, without scaling it to the view.
        img.setScaleType(ImageView.ScaleType.CENTER);
        // Both sides use route_section_vehicle_icon_size, making a square the size of the metro
        // icons.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(context.getResources().getDimensionPixelSize(R.dimen.route_section_vehicle_icon_size), context.getResources().getDimensionPixelSize(R.dimen.route_section_vehicle_icon_size));


        img.setLayoutParams(params);
        return img;
    }

    public static TextView getRoutingBusTextView(Context context, String name) {
        return getRoutingVehicleTextView(context, name, R.color.bus_color, R.drawable.directions_route_bus);
    }

    public static TextView getRoutingTrolleyTextView(Context context, String name) {
        return getRoutingVehicleTextView(context, name, R.color.trolley_color, R.drawable.directions_route_trolley);
    }

    public static TextView getRoutingTramTextView(Context context, String name) {
        return getRoutingVehicleTextView(context, name, R.color.tram_color, R.drawable.directions_route_tram);
    }

    public static TextView getRoutingMinibusTextView(Context context, String name) {
        return getRoutingVehicleTextView(context, name, R.color.minibus_color, R.drawable.directions_route_mini_bus);
    }

    public static TextView getRoutingSuburbanTextView(Context context, String name) {
        return getRoutingVehicleTextView(context, name, R.color.suburban_color, R.drawable.directions_route_train);
    }

    public static ImageView createVehicleIcon(Context context, VehicleTypes.VehicleTypeRes typeRes) {
        return getRoutingVehicleImageView(context, typeRes.getColor(), typeRes.getIconMedium());
    }

    public static TextView createVehicleBalloon(Context context, ru.yandex.yandexbus.inhouse.model.Type type, String name) {
        VehicleTypes.VehicleTypeRes typeRes = VehicleTypes.getTypeVehicles().get(type);
        // Returns null when VehicleTypes has no resources for the type, so callers must check
        // before adding the view.
        return typeRes == null ? null : getRoutingVehicleTextView(context, name, typeRes.getColor(), typeRes.getIconMedium());
    }

    public static ImageView getRoutingBusImageView(Context context) {
        return getRoutingVehicleImageView(context, R.color.bus_color, R.drawable.directions_route_bus);
    }

    public static ImageView getRoutingTrolleyImageView(Context context) {
        return getRoutingVehicleImageView(context, R.color.trolley_color, R.drawable.directions_route_trolley);
    }

    public static ImageView getRoutingMinibusImageView(Context context) {
        return getRoutingVehicleImageView(context, R.color.minibus_color, R.drawable.directions_route_mini_bus);
    }

    public static ImageView getRoutingTramImageView(Context context) {
        return getRoutingVehicleImageView(context, R.color.tram_color, R.drawable.directions_route_tram);
    }

    public static ImageView getRoutingSuburbanImageView(Context context) {
        return getRoutingVehicleImageView(context, R.color.suburban_color, R.drawable.directions_route_train);
    }

    public static RelativeLayout getRoutingVehicleBatch(Context context, Set<Type> types) {

        // TODO This code does not support metro images and backgrounds 
        int margin = context.getResources().getDimensionPixelSize(R.dimen.route_section_vehicle_icon_margin);
        int iconSize = context.getResources().getDimensionPixelSize(R.dimen.route_section_vehicle_icon_size);
        int i = -1;
        RelativeLayout layout = new RelativeLayout(context);
        // The batch is a square grown by one margin per extra icon: three types with a 40 px icon
        // and an 8 px margin give 56 px.
        int size = iconSize + (types.size() - 1) * margin;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        layout.setLayoutParams(params);
        // The set's iteration order decides the stacking: the first type sits at the top right,
        // and each later one is shifted one margin left and down and drawn over the earlier ones.
        for (Type type : types) {

            // i is incremented before each call, including for null or unmatched types, so such
            // types leave an empty step in the diagonal.
            addVehicleToBatch(context, type, layout, (++i) * margin);
        }
        return layout;
    }

    private static void addVehicleToBatch(Context context, Type type, RelativeLayout layout, int margin) {
        if (type == null) {
            return;
        }
        // RAILWAY and SUBURBAN share the suburban icon; types not listed add nothing.
        if (type.equals(Type.BUS)) {
            ImageView img = getRoutingBusImageView(context);
            shiftImageView(layout, img, margin);
        } else if (type.equals(Type.RAILWAY) || type.equals(Type.SUBURBAN)) {
            ImageView img = getRoutingSuburbanImageView(context);
            shiftImageView(layout, img, margin);
        } else if (type.equals(Type.TRAMWAY)) {
            ImageView img = getRoutingTramImageView(context);
            shiftImageView(layout, img, margin);
        } else if (type.equals(Type.TROLLEYBUS)) {
            ImageView img = getRoutingTrolleyImageView(context);
            shiftImageView(layout, img, margin);
        } else if (type.equals(Type.MINIBUS)) {
            ImageView img = getRoutingMinibusImageView(context);
            shiftImageView(layout, img, margin);
        }
    }

    private static void shiftImageView(RelativeLayout layout, ImageView img, int margin) {
        RelativeLayout.LayoutParams rparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // With ALIGN_PARENT_RIGHT, the right margin moves the icon left from the right edge and
        // the top margin moves it down by the same amount.
        rparams.rightMargin = margin;
        rparams.topMargin = margin;
        rparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layout.addView(img, rparams);
    }

    public static int getGroundColorResource(Set<Type> types) {
        // The set must have at least one element: next() on an empty iterator throws
        // NoSuchElementException.
        Iterator<Type> itr = types.iterator();
        Type lastElement = itr.next();
        // Walks to the last element in the set's iteration order; only that type decides the
        // color.
        while (itr.hasNext()) {
            Type objects = itr.next();
            lastElement = objects;
        }
        // RAILWAY and SUBURBAN both map to the suburban color; any other type gives 0, which is
        // not a valid resource id.
        return lastElement.equals(Type.BUS) ? R.color.bus_color :
                lastElement.equals(Type.MINIBUS) ? R.color.minibus_color :
                        lastElement.equals(Type.RAILWAY) || lastElement.equals(Type.SUBURBAN) ? R.color.suburban_color :
                                lastElement.equals(Type.TRAMWAY) ? R.color.tram_color :
                                        lastElement.equals(Type.TROLLEYBUS) ? R.color.trolley_color :
                                                0;
    }

    public static Bitmap changeColor(Bitmap bitmap, int colorTo) {
        int[] allpixels = new int[bitmap.getHeight() * bitmap.getWidth()];
        // Reads every pixel into one array, row by row, with the stride equal to the width.
        bitmap.getPixels(allpixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        float alpha = 0;
        for (int i = 0; i < allpixels.length; i++) {
            alpha = Color.alpha(allpixels[i]) / 255.0f;
            // Only fully opaque pixels that are not white are replaced: 0xFF000000 becomes
            // colorTo, while 0xFFFFFFFF and a half-transparent 0x80FF0000 stay as they are.
            if (allpixels[i] != Color.WHITE && alpha == 1.0) {
                allpixels[i] = colorTo;
            }
        }
        // The source bitmap may be immutable, so the result is written into an ARGB_8888 copy and
        // the input is left untouched.
        Bitmap mutableBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        mutableBitmap.setPixels(allpixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());

        return mutableBitmap;
    }


    public static Bitmap convertViewToBitmap(View view) {
        view.setDrawingCacheEnabled(true);

        // UNSPECIFIED specs let the view take its natural size, which is then laid out at the
        // origin so it can draw without a parent.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        view.buildDrawingCache();
        // The returned bitmap is the view's drawing cache, owned by the view and replaced or freed
        // when that cache is rebuilt or destroyed.
        return view.getDrawingCache();
    }

    /**
     * The drawable drawn at its intrinsic size (at least one pixel each way).
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        // Drawables without an intrinsic size report -1, so each side is clamped to 1 to keep
        // createBitmap from throwing.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * The bitmap over its blurred, half-transparent black silhouette moved a little down, on a
     * bitmap grown so that the blur is not cut off.
     */
    public static Bitmap addShadow(Bitmap bitmap) {
        int blurRadius = 6;
        int offsetY = 3;
        int marginX = blurRadius;
        // The vertical margin adds the offset so the shadow, pushed down by offsetY, still has
        // room for its blur: a 40x40 bitmap gives a 52x58 result.
        int marginY = blurRadius + offsetY;
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth() + 2 * marginX, bitmap.getHeight() + 2 * marginY,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setColor(Color.argb(127, 0, 0, 0));
        shadowPaint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
        // extractAlpha gives only the shape's alpha, which the paint fills with half-transparent
        // black (127 of 255) and blurs; the original is then drawn on top, 3 px higher.
        canvas.drawBitmap(bitmap.extractAlpha(), marginX, marginY + offsetY, shadowPaint);
        canvas.drawBitmap(bitmap, marginX, marginY, null);
        return result;
    }

    /** A filled circle of the colour resource given, as an icon's background (no size of its own: -1). */
    public static Drawable createColorDrawable(Context context, int colorRes) {
        return createOval(-1, context.getResources().getColor(colorRes));
    }

    /** A filled circle of the size and colour resources given, as a background. */
    public static Drawable createCircleIcon(Context context, int sizeRes, int colorRes) {
        return createOval(context.getResources().getDimensionPixelSize(sizeRes), context.getResources().getColor(colorRes));
    }

    /** The bitmap with the colour laid over its opaque parts at the given strength (0..1). */
    public static Bitmap tint(Bitmap bitmap, int color, float ratio) {
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        // SRC_ATOP paints only where the copy already has alpha; a ratio of 0.5 gives an overlay
        // alpha of round(127.5) = 128.
        new Canvas(result).drawColor(Color.argb(Math.round(255 * ratio), Color.red(color), Color.green(color), Color.blue(color)), PorterDuff.Mode.SRC_ATOP);
        return result;
    }

    /** Colours an arrival estimate as the cards do: under 5 minutes green, under 10 yellow, later red. */
    public static void applyEstimationStyle(TextView view, int estimation, TimeUnit unit) {
        // toMinutes truncates: 299 seconds becomes 4 minutes and stays green, while 300 seconds
        // becomes 5 and turns yellow.
        long minutes = unit.toMinutes(estimation);
        view.setBackgroundResource(minutes < 5 ? R.drawable.estimated_green_background
                : minutes < 10 ? R.drawable.estimated_yellow_background : R.drawable.estimated_red_background);
        // Black text is used only on the yellow background, white on green and red.
        view.setTextColor(view.getResources().getColor(minutes >= 5 && minutes < 10 ? android.R.color.black : android.R.color.white));
    }
}
