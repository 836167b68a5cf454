/*
 * Builds the line-name label image and its anchor for a vehicle placemark, as a CompositeIconStyle
 * or a VehicleStyle. label() measures the name with sizes read from dimension resources, fills a
 * rounded rectangle in the type's colours and draws the text inside it. largeAnchor and
 * mediumAnchor choose where the label sits from the azimuth, normalised into [0, 360). toBitmap is
 * a separate helper for drawables.
 */
package ru.yandex.yandexbus.inhouse.utils.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.yandex.mapkit.map.IconStyle;
import com.yandex.runtime.image.ImageProvider;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.model.Type;
import ru.yandex.yandexbus.inhouse.model.VehicleType;
import ru.yandex.yandexbus.inhouse.model.VehicleTypes;

/**
 * Draws the line-name labels shown beside vehicles on the map: the name in a rounded balloon of the
 * vehicle type's colours (swapped when the vehicle is selected), placed on the side opposite to
 * the vehicle's heading so that it does not cover the arrow.
 */
public class IconDrawer {

    private final Context context;
    private final int textSize;
    private final int marginLr;
    private final int marginTb;
    private final int cornerRadius;

    /**
     * Pixel sizes are read once here, so every label drawn later uses this context's density and
     * resources.
     */
    public IconDrawer(Context context) {
        this.context = context;
        Resources resources = context.getResources();
        textSize = resources.getDimensionPixelSize(R.dimen.vehicle_balloon_text_size);
        marginLr = resources.getDimensionPixelSize(R.dimen.smallest_margin_lr);
        marginTb = resources.getDimensionPixelSize(R.dimen.smallest_margin_tb);
        cornerRadius = resources.getDimensionPixelSize(R.dimen.vehicle_rect_corners);
    }

    /**
     * Beside the large icon: on the right of a vehicle heading west (azimuth 180 to 360), on the
     * left of any other, vertically centred.
     */
    public CompositeIconStyle createLargeTextStyle(double azimuth, String name, Type type, boolean selected) {
        return new CompositeIconStyle(CompositeIconStyle.StyleName.TEXT, label(name, type, selected), largeAnchor(azimuth));
    }

    /**
     * At a corner of the medium icon, away from where the vehicle heads.
     */
    public CompositeIconStyle createMediumTextStyle(double azimuth, String name, Type type, boolean selected) {
        return new CompositeIconStyle(CompositeIconStyle.StyleName.TEXT, label(name, type, selected), mediumAnchor(azimuth));
    }

    /**
     * Same label and anchor as the CompositeIconStyle builders, wrapped as VehicleStyle.NAME.
     */
    public VehicleStyle createLargeLabelStyle(double azimuth, String name, Type type, boolean selected) {
        return new VehicleStyle(VehicleStyle.StyleName.NAME, label(name, type, selected), largeAnchor(azimuth));
    }

    public VehicleStyle createMediumLabelStyle(double azimuth, String name, Type type, boolean selected) {
        return new VehicleStyle(VehicleStyle.StyleName.NAME, label(name, type, selected), mediumAnchor(azimuth));
    }

    public static Bitmap toBitmap(Drawable drawable) {
        // A BitmapDrawable's own bitmap is returned without drawing anything.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size report -1, and createBitmap throws on a size below
        // 1, hence the floor of 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    private static boolean isWest(double azimuth) {
        // Java's % keeps the sign, so adding 360 and taking % again maps -90 to 270 and 450 to 90.
        double normalized = ((azimuth % 360) + 360) % 360;
        // West is [180, 360): 180 counts as west, while 0 and 90 count as east.
        return normalized >= 180;
    }

    private static boolean isSouth(double azimuth) {
        double normalized = ((azimuth % 360) + 360) % 360;
        // The interval is open, so 90 and 270 themselves count as north.
        return normalized > 90 && normalized < 270;
    }

    private static IconStyle largeAnchor(double azimuth) {
        // An anchor x outside 0..1 puts the image clear of the point: at -0.2 the image starts 20%
        // of its width to the right of the point, and at 1.2 it ends 20% to the left.
        return anchor(isWest(azimuth) ? -0.2f : 1.2f, 0.5f);
    }

    private static IconStyle mediumAnchor(double azimuth) {
        // Azimuth 45 gives (1, 1), which puts the label's bottom-right corner on the point;
        // azimuth 200 gives (0, 0), which puts its top-left corner there.
        return anchor(isWest(azimuth) ? 0f : 1f, isSouth(azimuth) ? 0f : 1f);
    }

    private static IconStyle anchor(float x, float y) {
        return new IconStyle().setAnchor(new PointF(x, y)).setZIndex(CompositeIconStyle.StyleZIndex.TEXT.zIndex);
    }

    private ImageProvider label(String name, Type type, boolean selected) {
        Resources resources = context.getResources();
        VehicleTypes.VehicleTypeRes typeRes =
                VehicleTypes.getVehicleTypeRes(VehicleType.Companion.fromRaw(type.getRawType()));
        // Selected: the pressed text colour on the type colour; otherwise the type's deep colour
        // on the pressed text colour.
        int textColor = resources.getColor(selected ? R.color.vehicle_pressed_balloon_text_color : typeRes.getDeepColor());
        int rectColor = resources.getColor(selected ? typeRes.getColor() : R.color.vehicle_pressed_balloon_text_color);
        int opacity = selected ? 255 : 230;

        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        Rect bounds = new Rect();
        // These are tight ink bounds relative to a baseline at (0, 0), so bounds.top is usually
        // negative.
        textPaint.getTextBounds(name, 0, name.length(), bounds);

        // Text of 40 by 12 px with margins of 4 and 2 gives a 48 by 16 px bitmap.
        int width = bounds.width() + 2 * marginLr;
        int height = bounds.height() + 2 * marginTb;
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // ANDing with white at alpha opacity caps the alpha and keeps the RGB: 0xFF336699 &
        // 0xE6FFFFFF = 0xE6336699, which is 230 out of 255 when not selected.
        rectPaint.setColor(rectColor & Color.argb(opacity, 255, 255, 255));
        canvas.drawRoundRect(new RectF(0, 0, width, height), cornerRadius, cornerRadius, rectPaint);
        // Shifting by the ink bounds makes the ink start at the margins: with bounds.top at -12,
        // the baseline goes to marginTb + 12.
        canvas.drawText(name, marginLr - bounds.left, marginTb - bounds.top, textPaint);
        // Each call makes a new bitmap; nothing is cached between labels.
        return ImageProvider.fromBitmap(bitmap);
    }
}
