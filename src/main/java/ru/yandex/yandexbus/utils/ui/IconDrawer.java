/*
 * Renders a vehicle map icon into a new ARGB bitmap: a rotated vehicle image, an inner image
 * centered on it, and the name text on a rounded balloon that extends to one side. The rotation
 * comes from the horizon angle and decides which side the balloon and text go on. The pressed
 * state changes colors, padding, and whether the vehicle is drawn under or over the balloon.
 * Paints are created lazily and changed on each call, so they are shared state.
 */
package ru.yandex.yandexbus.utils.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.HashMap;
import java.util.Map;

import ru.yandex.yandexbus.BusApplication;
import ru.yandex.yandexbus.R;

public class IconDrawer {

    private Context context;
    private Paint bitmapPaint = new Paint();
    private Paint rectanglePaint;
    private Paint namePaint;
    private Paint strokePaint;
    private int backgroundColor;
    private int substrateColor;
    /**
     * Maps a vehicle type string to its pressed balloon color. A type missing from the map makes
     * the pressed drawing fail with a NullPointerException when the color is unboxed.
     */
    private Map<String, Integer> pressedBackgroundColors;


    /**
     * 0 means not yet loaded. It is filled on the first metrics call.
     */
    private int smallestMargin;


    public IconDrawer(Context context) {
        this.context = context;

        backgroundColor = context.getResources().getColor(R.color.background_general_color);
        substrateColor = context.getResources().getColor(R.color.vehicle_substrate_color);

        pressedBackgroundColors = new HashMap<>();
        pressedBackgroundColors.put("bus", context.getResources().getColor(R.color.background_bus_color));
        pressedBackgroundColors.put("trolleybus", context.getResources().getColor(R.color.background_trolleybus_color));
        pressedBackgroundColors.put("tramway", context.getResources().getColor(R.color.background_tram_color));
        pressedBackgroundColors.put("minibus", context.getResources().getColor(R.color.background_minibus_color));
        pressedBackgroundColors.put("suburban", context.getResources().getColor(R.color.background_bus_color));

    }

    /**
     * Synchronized because each call resets the colors of the shared cached paints.
     */
    public synchronized Bitmap getDrawableWithBackground(
            Bitmap bitmapToDraw,
            Bitmap innerBitmap,
            double horizon,
            String name,
            String type,
            boolean isPressed
    ) {

        Rect nameBounds = initAndCalculateMetrics(context, name, isPressed);

        Matrix matrix = new Matrix();
        // horizon is in radians. Example: 0 gives 180 degrees and π/2 gives 90.
        float rotateTo = (float) Math.toDegrees(-horizon) + 180;
        matrix.postRotate(rotateTo);

        // Rotations strictly between 90 and 270 put the balloon and text to the right of center,
        // and others put them to the left, so 180 goes right.
        boolean rotationOverZero = rotateTo > 90 && rotateTo < 270;
        // Offsets the rotated image by the difference between width and height along the rotation
        // direction. Example: 40x30 at 90 degrees gives shiftY 10 and shiftX near 0.
        float shiftY = (float) ((bitmapToDraw.getWidth() - bitmapToDraw.getHeight()) * Math.sin(Math.toRadians(rotateTo)));
        float shiftX = (float) ((bitmapToDraw.getWidth() - bitmapToDraw.getHeight()) * Math.cos(Math.toRadians(rotateTo)));
        int bmHeight = bitmapToDraw.getHeight();

        // The canvas is twice the combined image and text width, so the vehicle can sit at the
        // horizontal center with room for the balloon on either side.
        Bitmap substrate = Bitmap.createBitmap(bitmapToDraw.getWidth() * 2 + nameBounds.width() * 2, bitmapToDraw.getHeight() + nameBounds.height(), Bitmap.Config.ARGB_8888);
        Bitmap bm = Bitmap.createBitmap(bitmapToDraw, 0, 0, bitmapToDraw.getWidth(), bitmapToDraw.getHeight(), matrix, true).copy(Bitmap.Config.ARGB_8888, true);
        Bitmap inner = innerBitmap.copy(Bitmap.Config.ARGB_8888, true);

        // midX holds the vertical center (half the height) and midY the horizontal center, and
        // every call below passes them in that sense.
        int midX = substrate.getHeight() / 2;
        int midY = substrate.getWidth() / 2;
        int margin = context.getResources().getDimensionPixelSize(R.dimen.vehicle_baloon_margin);

        Canvas canvas = new Canvas(substrate);

        // When pressed, the vehicle is drawn before the balloon, so the balloon covers it. When
        // not pressed, it is drawn after, on top.
        if (isPressed && bm != null) {
            canvas.drawBitmap(bm, midY - (bm.getWidth() / 2) + (shiftX / 2), midX - (bm.getHeight() / 2) + (shiftY / 2), bitmapPaint);
        }

        drawBackgroundWithSubstrate(canvas, midY, midX, substrate, bmHeight, isPressed, rotationOverZero, type);

        Paint paint = new Paint();
        paint.setColor(Color.BLUE);

        // The text is drawn after the balloon so it stays visible. The vertical position centers
        // the text bounds on midX.
        if (rotationOverZero) {
            canvas.drawText(name, midY + bm.getWidth() / 2 + margin / 2, midX + nameBounds.height() / 2 - nameBounds.bottom / 2, namePaint);
            if (!isPressed && bm != null) {
                canvas.drawBitmap(bm, midY - (bm.getWidth() / 2) + (shiftX / 2), midX - (bm.getHeight() / 2) + (shiftY / 2), bitmapPaint);
            }
            if (inner != null) {
                canvas.drawBitmap(inner, midY - (inner.getWidth() / 2), midX - (inner.getHeight() / 2), bitmapPaint);
            }
        } else {
            canvas.drawText(name, bm.getWidth() / 2 - margin / 2, midX + nameBounds.height() / 2 - nameBounds.bottom / 2, namePaint);
            if (!isPressed && bm != null) {
                canvas.drawBitmap(bm, midY - (bm.getWidth() / 2) + (shiftX / 2), midX - (bm.getHeight() / 2) + (shiftY / 2), bitmapPaint);
            }
            if (inner != null) {
                canvas.drawBitmap(inner, midY - (inner.getWidth() / 2), midX - (inner.getHeight() / 2), bitmapPaint);
            }
        }
        // The rotated and inner copies are temporary. The substrate is returned and belongs to the
        // caller.
        if (bm != null) {
            bm.recycle();
        }
        if (inner != null) {
            inner.recycle();
        }

        return substrate;
    }

    /**
     * Creates the name paint once, resets its color on every call according to the pressed state,
     * and returns the text's pixel bounds.
     */
    private Rect initAndCalculateMetrics(Context context, String name, boolean isPressed) {

        if (namePaint == null) {
            namePaint = new Paint();
            namePaint.setAntiAlias(true);
            namePaint.setStyle(Paint.Style.FILL);
            namePaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.vehicle_balloon_text_size));
        }

        // The color must be set on every call because the cached paint keeps the previous call's
        // color.
        if (isPressed) {
            namePaint.setColor(context.getResources().getColor(R.color.vehicle_pressed_balloon_text_color));
        }
        else {
            namePaint.setColor(context.getResources().getColor(R.color.vehicle_balloon_text_color));
        }
        // Loaded only once, because 0 marks it as unset.
        if (smallestMargin == 0) {
            smallestMargin = context.getResources().getDimensionPixelSize(R.dimen.smallest_margin);
        }

        Rect nameBounds = new Rect();
        namePaint.getTextBounds(name, 0, name.length(), nameBounds);

        return nameBounds;
    }

    /**
     * Draws two rounded rectangles, a stroke shape and a fill, over one half of the canvas, either
     * from the center to the right edge or from the left edge to the center. When pressed, the
     * fill is inset by smallestMargin.
     */
    private void drawBackgroundWithSubstrate(Canvas canvas, int midY, int midX, Bitmap substrate, int bmHeight, boolean isPressed, boolean turnedOverZero, String type) {
        int padding = 0;

        if (rectanglePaint == null) {
            rectanglePaint = new Paint();
        }

        if (strokePaint == null) {
            strokePaint = new Paint();
        }

        // Pressed uses the substrate color for the stroke and the per-type color for the fill.
        if (isPressed) {
            strokePaint.setColor(substrateColor);
            rectanglePaint.setColor(pressedBackgroundColors.get(type));
            padding = smallestMargin;
        }
        else {
            strokePaint.setColor(backgroundColor);
            // Must come after setColor, which replaces the alpha, and it makes the stroke
            // invisible when not pressed.
            strokePaint.setAlpha(0);
            rectanglePaint.setColor(backgroundColor);
        }

        // Corner radius in pixels, which also keeps the stroke rectangle 2 × radius away from the
        // center.
        int radius = BusApplication.getContext().getResources().getDimensionPixelSize(R.dimen.vehicle_rect_corners);


        RectF leftStrokeBackground;
        RectF leftBackground;
        // Turned: both rectangles run from the center to the right edge. Otherwise they run from
        // the left edge to the center, and padding shrinks the fill vertically by padding on each
        // side.
        if (turnedOverZero) {
            leftStrokeBackground = new RectF(midY + radius * 2, midX - bmHeight / 2, substrate.getWidth(), midX + bmHeight / 2);
            leftBackground = new RectF(midY - padding, midX - bmHeight / 2 + padding, substrate.getWidth() - padding, midX + bmHeight / 2 - padding);
        }
        else {
            leftStrokeBackground = new RectF(0, midX - bmHeight / 2, midY - radius * 2, midX + bmHeight / 2);
            leftBackground = new RectF(padding, midX - bmHeight / 2 + padding, midY + padding, midX + bmHeight / 2 - padding);
        }

        canvas.drawRoundRect(leftStrokeBackground, radius, radius, strokePaint);
        canvas.drawRoundRect(leftBackground, radius, radius, rectanglePaint);
    }
}
