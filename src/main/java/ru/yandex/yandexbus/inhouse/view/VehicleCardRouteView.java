/*
 * Draws one row of a vertical route strip: a vertical line through the view's horizontal center
 * plus, for most row kinds, a marker bitmap centered in the view. The setters only store state
 * (route type, vehicle type, whether the own-location row comes first, anchoring), and onDraw
 * reads it to pick one draw routine. Every routine shares drawLine for the line and
 * drawCenteredBitmap for the marker, so all rows line up on the same x = measured width / 2. The
 * setters do not call invalidate, so state set after a draw shows only on the next draw.
 */
package ru.yandex.yandexbus.inhouse.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.model.VehicleTypes;
import ru.yandex.yandexbus.inhouse.utils.ui.IconDrawer;
import ru.yandex.yandexbus.inhouse.utils.ui.VehicleCardRouteDrawer;

public class VehicleCardRouteView extends View {
    /**
     * Anti-aliased paint used only for bitmaps; lines get their own stroke paint in drawLine.
     */
    private Paint paint;
    private VehicleCardRouteDrawer.RouteType routeType;
    private String vehicleType;
    private boolean myLocationIsFirstVisible;
    /**
     * Only read for PREVIOUS_STATION rows, where it picks a full-height line over one starting
     * below the top margin.
     */
    private boolean anchored;

    public VehicleCardRouteView(Context context) {
        super(context);
        initPaint();
    }

    public VehicleCardRouteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public void setRouteType(VehicleCardRouteDrawer.RouteType routeType) {
        this.routeType = routeType;
    }

    public void setVehicleType(String type) {
        vehicleType = type;
    }

    public void setMyLocationIsFirstVisible(boolean visible) {
        myLocationIsFirstVisible = visible;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no route type set, the view draws nothing.
        if(routeType != null) {
            switch (routeType) {
                case START:
                    drawStart(canvas);
                    break;

                case FINISH:
                    drawFinish(canvas);
                    break;

                case MORE:
                    drawMore(canvas);
                    break;

                // When the own-location row is flagged as first, the line starts below the icon
                // instead of running the full height.
                case MY_LOCATION:
                    if(myLocationIsFirstVisible) {
                        drawMyLocationWithLine(canvas);
                    } else {
                        drawMyLocation(canvas);
                    }
                    break;

                case ESTIMATED_STATION:
                    drawEstimatedStation(canvas, vehicleType);
                    break;

                case STATION:
                    // Plain stations reuse the estimated-station drawing but pass no vehicle type
                    // to the stop marker.
                    drawEstimatedStation(canvas, null);
                    break;

                case PREVIOUS:
                    drawPrevious(canvas);
                    break;

                case PREVIOUS_STATION:
                    drawPreviousStation(canvas);
                    break;
            }
        }
    }

    private void drawPreviousStation(Canvas canvas) {
        if(anchored) {
            drawFullLine(canvas);
        } else {
            // Unanchored, the line begins at the configured top margin and runs to the bottom
            // edge.
            int widthLinePx = getContext().getResources().getDimensionPixelSize(R.dimen.vehicle_card_route_line_width);
            int yStart = getContext().getResources().getDimensionPixelSize(R.dimen.vehicle_card_route_line_margin_top);
            int yEnd = getMeasuredHeight();
            int xStart = getMeasuredWidth()/2;
            int xEnd = xStart;
            drawLine(canvas, widthLinePx, yStart, yEnd, xStart, xEnd);
        }

        Bitmap dot = BitmapFactory.decodeResource(getResources(), R.drawable.route_stop_transport);
        // Marker is built with a null vehicle type and drawn after the line so it sits on top of
        // it.
        Bitmap sourceDot = VehicleCardRouteDrawer.createStopMarker(getResources(), null, dot);
        drawCenteredBitmap(canvas, sourceDot);
    }

    private void drawPrevious(Canvas canvas) {
        int widthLinePx = getContext().getResources().getDimensionPixelSize(R.dimen.vehicle_card_route_line_width);
        int dotsMarginPx = getContext().getResources().getDimensionPixelSize(R.dimen.vehicle_card_route_dots_margin);
        Bitmap dots = BitmapFactory.decodeResource(getResources(), R.drawable.route_line_more);

        // Dots are centered; only a line below them is drawn, so nothing connects upward.
        drawCenteredBitmap(canvas, dots);

        // The line starts below the dots plus the margin; with height 100, dots 10 px tall and
        // margin 4, yStart = 50 + 5 + 4 = 59.
        int yStart = getMeasuredHeight()/2 + dots.getHeight()/2 + dotsMarginPx;
        int yEnd = getMeasuredHeight();
        int xStart = getMeasuredWidth()/2;
        int xEnd = xStart;
        drawLine(canvas, widthLinePx, yStart, yEnd, xStart, xEnd);
    }

    private void drawStart(Canvas canvas) {
        Bitmap dot = BitmapFactory.decodeResource(getResources(), R.drawable.route_stop_ab);
        Bitmap sourceDot = VehicleCardRouteDrawer.createStartMarker(getResources(), dot);
        drawCenteredBitmap(canvas, sourceDot);

        int widthLinePx = getContext().getResources().getDimensionPixelSize(R.dimen.vehicle_card_route_line_width);
        int xStart = getMeasuredWidth()/2;
        int xEnd = xStart;
        // Line runs from the marker's bottom edge down; with height 100 and a 20 px marker it
        // spans y 60 to 100.
        int yStart = getMeasuredHeight()/2 + sourceDot.getHeight()/2;
        int yEnd = getMeasuredHeight();
        drawLine(canvas, widthLinePx, yStart, yEnd, xStart, xEnd);
    }

    private void drawFinish(Canvas canvas) {
        Bitmap dot = BitmapFactory.decodeResource(getResources(), R.drawable.route_stop_ab);
        Bitmap sourceDot = VehicleCardRouteDrawer.createFinishMarker(getResources(), dot);
        drawCenteredBitmap(canvas, sourceDot);

        int widthLinePx = getContext().getResources().getDimensionPixelSize(R.dimen.vehicle_card_route_line_width);
        int yStart = 0;
        // Line runs from the top down to the marker's top edge; height 100 and a 20 px marker give
        // yEnd = 40.
        int yEnd = getMeasuredHeight()/2  - sourceDot.getHeight()/2;
        int xStart = getMeasuredWidth()/2;
        int xEnd = xStart;
        drawLine(canvas, widthLinePx, yStart, yEnd, xStart, xEnd);
    }


    private void drawMyLocationWithLine(Canvas canvas) {
        Bitmap bitmap = IconDrawer.toBitmap(getContext().getResources().getDrawable(R.drawable.route_line_ya));

        int widthLinePx = getContext().getResources().getDimensionPixelSize(R.dimen.vehicle_card_route_line_width);
        int xStart = getMeasuredWidth()/2;
        int xEnd = xStart;
        // The line is drawn before the icon and starts at its bottom edge, leaving the area above
        // the icon empty.
        int yStart = getMeasuredHeight()/2 + bitmap.getHeight()/2;
        int yEnd = getMeasuredHeight();
        drawLine(canvas, widthLinePx, yStart, yEnd, xStart, xEnd);

        drawCenteredBitmap(canvas, bitmap);
    }

    private void drawMyLocation(Canvas canvas) {
        // Line first, then the icon, so the icon covers the line where they overlap.
        drawFullLine(canvas);

        Bitmap bitmap = IconDrawer.toBitmap(getContext().getResources().getDrawable(R.drawable.route_line_ya));
        drawCenteredBitmap(canvas, bitmap);
    }

    private void drawEstimatedStation(Canvas canvas, String type) {
        drawFullLine(canvas);

        Bitmap dot = BitmapFactory.decodeResource(getResources(), R.drawable.route_stop_transport);
        Bitmap sourceDot = VehicleCardRouteDrawer.createStopMarker(getResources(), VehicleTypes.convertStringToType(type), dot);
        drawCenteredBitmap(canvas, sourceDot);
    }

    private void drawMore(Canvas canvas) {
        int widthLinePx = getContext().getResources().getDimensionPixelSize(R.dimen.vehicle_card_route_line_width);
        int dotsMarginPx = getContext().getResources().getDimensionPixelSize(R.dimen.vehicle_card_route_dots_margin);
        Bitmap dots = BitmapFactory.decodeResource(getResources(), R.drawable.route_line_more);

        drawCenteredBitmap(canvas, dots);

        int yStart = 0;
        // Upper segment stops above the dots plus the margin; height 100, dots 10 and margin 4
        // give 0 to 41, and the lower segment then runs 59 to 100.
        int yEnd = getMeasuredHeight()/2 - dots.getHeight()/2 - dotsMarginPx;
        int xStart = getMeasuredWidth()/2;
        int xEnd = xStart;
        drawLine(canvas, widthLinePx, yStart, yEnd, xStart, xEnd);

        yStart = getMeasuredHeight()/2 + dots.getHeight()/2 + dotsMarginPx;
        yEnd = getMeasuredHeight();
        drawLine(canvas, widthLinePx, yStart, yEnd, xStart, xEnd);
    }

    private void drawCenteredBitmap(Canvas canvas, Bitmap bitmap) {
        // Integer division truncates, so odd sizes shift the bitmap half a pixel up or left; width
        // 48 and a 20 px bitmap put its left edge at 24 - 10 = 14.
        canvas.drawBitmap(bitmap, getMeasuredWidth()/2 - bitmap.getWidth()/2, getMeasuredHeight()/2 - bitmap.getHeight()/2, paint);
    }

    /**
     * A line over the whole height, used where the route continues both above and below the
     * marker.
     */
    private void drawFullLine(Canvas canvas) {
        int widthLinePx = getContext().getResources().getDimensionPixelSize(R.dimen.vehicle_card_route_line_width);
        int yStart = 0;
        int yEnd = getMeasuredHeight();
        int xStart = getMeasuredWidth()/2;
        int xEnd = xStart;
        drawLine(canvas, widthLinePx, yStart, yEnd, xStart, xEnd);
    }

    private void drawLine(Canvas canvas, int widthLinePx,
                          int yStart, int yEnd, int xStart, int xEnd) {
        // A fresh stroke paint is built on each call, taking its color from resources and its
        // width from the caller.
        Paint linePaint = new Paint();
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setAntiAlias(true);
        linePaint.setColor(getResources().getColor(R.color.vehicle_card_route_line));
        linePaint.setStrokeWidth(widthLinePx);

        Path path = new Path();
        // Every caller passes xStart equal to xEnd, so the path is a vertical segment.
        path.moveTo(xStart, yStart);
        path.lineTo(xEnd, yEnd);

        canvas.drawPath(path, linePaint);
    }

    public void setAnchored(boolean isAnchored) {
        this.anchored = isAnchored;
    }
}
