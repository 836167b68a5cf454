/*
 * Animates one vehicle as a map overlay item, renders its marker and builds its info card. Each
 * move call interpolates a position along the vehicle's trajectory geometries from wall-clock
 * time, and redraws the icon when the trajectory section changes. The icon becomes a balloon when
 * showBalloon allows it: the vehicle arrow is rotated to its heading and placed on a bitmap with
 * the vehicle name on a coloured background. Items merged into clusterItems make this item a
 * cluster marker, and their checked state counts as this item's. getCardView inflates a card at
 * once, then fills it when LoadThreadTask, optionally chained to VehicleTask, delivers the
 * thread's stops; stops before the nearest stop are grouped into collapsible rows.
 */
package ru.yandex.yandexbus.overlay.vehicle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.message.BasicNameValuePair;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.activity.BusActivity;
import ru.yandex.yandexbus.model.Geometry;
import ru.yandex.yandexbus.model.Hotspot;
import ru.yandex.yandexbus.model.LoadingError;
import ru.yandex.yandexbus.model.ThreadResponse;
import ru.yandex.yandexbus.model.Vehicle;
import ru.yandex.yandexbus.overlay.CheckableOverlayItem;
import ru.yandex.yandexbus.task.BaseTask;
import ru.yandex.yandexbus.inhouse.utils.AsyncTaskCallback;
import ru.yandex.yandexbus.utils.ui.CardViewWrapper;
import ru.yandex.yandexbus.utils.util.GeoUtil;
import ru.yandex.yandexbus.inhouse.utils.util.HttpUtil;
import ru.yandex.yandexmapkit.utils.GeoPoint;

public class VehicleOverlayItem extends CheckableOverlayItem {

    /**
     * Maps the vehicle.type strings to localized type names for getName; a type missing here gives
     * an empty description.
     */
    private static final Map<String, Integer> vehicleTypes = new HashMap<String, Integer>() {{
        put("bus", R.string.type_bus);
        put("tramway", R.string.type_tramway);
        put("trolleybus", R.string.type_trolleybus);
        put("minibus", R.string.type_minibus);
        put("suburban", R.string.type_suburban);
    }};

    public static final int ZOOM_TO_CLUSTER = 13;
    /**
     * Zoom level at or above which showBalloon returns true for any non-cluster item.
     */
    public static final int ZOOM_TO_SHOW_BALLOON = 15;

    public static double INTERVAL = 0.01;
    public static int DISTANCE_TO_UNION = 60;

    /**
     * Set once by defineColors. pressedBackgroundColor keeps its default 0 for any type outside
     * the four handled there, for example "suburban".
     */
    private int backgroundColor;
    private int substrateColor;
    private int pressedBackgroundColor;

    /**
     * Seconds already travelled in the current geometry, clamped by move to that geometry's
     * duration.
     */
    private double passedDuration = 0;
    /**
     * Index into vehicle.trajectory. It reaches trajectory.size() only when the last geometry is
     * finished, and then moving turns false.
     */
    private int currentTrajectory = 0;
    /**
     * Wall-clock milliseconds of the last time passedDuration was advanced.
     */
    private long lastMove = System.currentTimeMillis();
    /**
     * Section index used by the last redraw, so move redraws only when the vehicle enters a new
     * section.
     */
    private int currentSection = 0;
    /**
     * Last heading in radians computed from a section with distinct endpoints. It is reused when a
     * section's two points coincide.
     */
    private double currentAngle = 0;

    /**
     * Paints and margin are created lazily by initAndCalculateMetrics and
     * drawBackgroundWithSubstrate, then reused across redraws.
     */
    private Paint namePaint;
    private int smallestMargin;

    private Paint rectanglePaint;
    private Paint strokePaint;
    private Paint bitmapPaint = new Paint();

    VehicleOverlay overlay;


    public Vehicle vehicle;
    /**
     * Cleared by move once every geometry is used up, and set again by restart.
     */
    boolean moving = true;
    /**
     * This item's own selection flag. isChecked also reports true when any cluster child is
     * checked.
     */
    boolean checked = false;

    /**
     * Items merged into this marker. Any entry makes getDrawableIcon request the cluster icon and
     * makes showBalloon return false.
     */
    public List<VehicleOverlayItem> clusterItems = new ArrayList<VehicleOverlayItem>();

    /**
     * Colors and fields must be set before redraw, because redraw may build a balloon bitmap that
     * reads them.
     */
    public VehicleOverlayItem(Vehicle vehicle, VehicleOverlay overlay) {
        super(vehicle.getStartCoordinates(), overlay.getIcon(vehicle, false, false));
        this.vehicle = vehicle;
        this.overlay = overlay;
        defineColors(overlay.getMapController().getContext());
        setGeoPoint(vehicle.getStartCoordinates());
        redraw();
    }

    /**
     * Resolves the unpressed background and substrate colours, plus a type-specific pressed colour
     * used by drawBackgroundWithSubstrate when checked.
     */
    private void defineColors(Context context) {
        backgroundColor = context.getResources().getColor(R.color.background_general_color);
        substrateColor = context.getResources().getColor(R.color.vehicle_substrate_color);

        if (vehicle.type.equals("bus")) {
            pressedBackgroundColor = context.getResources().getColor(R.color.background_bus_color);
        } else if (vehicle.type.equals("trolleybus")) {
            pressedBackgroundColor = context.getResources().getColor(R.color.background_trolleybus_color);
        } else if (vehicle.type.equals("tramway")) {
            pressedBackgroundColor = context.getResources().getColor(R.color.background_tram_color);
        } else if (vehicle.type.equals("minibus")) {
            pressedBackgroundColor = context.getResources().getColor(R.color.background_minibus_color);
        }
    }

    /**
     * Rebuilds the drawable from the current heading, checked and cluster state, then asks the map
     * to repaint.
     */
    public void redraw() {
        Drawable drawable = getDrawableIcon();
        setDrawable(drawable);

        overlay.getMapController().notifyRepaint();
    }

    /**
     * && binds tighter than ||. A balloon is needed at zoom 15 or more, or when checked at zoom 11
     * or more, or when the currently checked vehicle runs on the same thread. At zoom 12,
     * unchecked, with a same-thread vehicle checked, the third case holds. Clusters never get a
     * balloon.
     */
    public boolean showBalloon() {
        VehicleOverlayItem item = overlay.context.getCheckedVehicleItem();
        final boolean needShowBaloon = overlay.getMapController().getZoomCurrent() >= ZOOM_TO_SHOW_BALLOON
                || isChecked() && overlay.getMapController().getZoomCurrent() >= 11.0F
                || (item != null && item.vehicle.threadId.equals(vehicle.threadId));
        return needShowBaloon && clusterItems.size() == 0;
    }

    /**
     * Builds the balloon bitmap. The substrate is twice the icon width plus twice the text width
     * wide, and icon height plus text height tall. Its centre holds the rotated arrow and the type
     * icon, with the name on one side. The name goes to the right when the arrow points left, and
     * to the left otherwise.
     */
    private Drawable getDrawableWithBackground(Drawable icon, Drawable icon1, double horizonAngle) {
        Context context = overlay.getMapController().getContext();
        Rect rect = initAndCalculateMetrics(context);

        // turning bitmap
        Matrix matrix = new Matrix();
        // horizonAngle arrives negated from getDrawableIcon and lies in [-π, π], so turnAngle
        // falls in [0, 360]. The +180 turns getHorizonAngle's point1-to-point0 direction into the
        // direction of travel.
        float turnAngle = (float) Math.toDegrees(horizonAngle);
        turnAngle += 180;
        matrix.postRotate(turnAngle);
        boolean goLeft = false;
        // Bounds are exclusive: exactly 90 or 270 degrees count as not going left. Example:
        // horizonAngle -π/2 gives 90, so goLeft stays false.
        if (turnAngle > 90 && turnAngle < 270) {
            goLeft = true;
        }

        // Shifts the rotated arrow's centre along its heading by half the width–height difference,
        // once halved in drawBitmap. For a square icon both offsets are 0.
        float dY = (float) ((icon.getIntrinsicWidth() - icon.getIntrinsicHeight()) * Math.sin(Math.toRadians(turnAngle)));
        float dX = (float) ((icon.getIntrinsicWidth() - icon.getIntrinsicHeight()) * Math.cos(Math.toRadians(turnAngle)));
        // The rotation matrix enlarges the bitmap to the rotated bounding box, which is why
        // drawing centres it by its own width and height. copy makes a mutable ARGB_8888 bitmap
        // that this method owns and later recycles.
        Bitmap turnedBitmap = Bitmap.createBitmap(((BitmapDrawable) icon).getBitmap(), 0, 0,
                icon.getIntrinsicWidth(), icon.getIntrinsicHeight(), matrix, true).copy(Bitmap.Config.ARGB_8888, true);

        // Copies the type icon so the recycle below frees the copy, not the bitmap held by the
        // overlay's drawable.
        Bitmap typeBitmap = ((BitmapDrawable) icon1).getBitmap().copy(Bitmap.Config.ARGB_8888, true);

        // creating substrate
        Bitmap substrate = Bitmap.createBitmap(icon.getIntrinsicWidth() * 2 + rect.width() * 2, icon.getIntrinsicHeight() + rect.height(), Bitmap.Config.ARGB_8888);

        int substrateCenterHeight = substrate.getHeight() / 2;
        int substrateCenterWidth = substrate.getWidth() / 2;
        int margin = context.getResources().getDimensionPixelSize(R.dimen.vehicle_baloon_margin);

        Canvas substrateCanvas = new Canvas(substrate);

        // adding Icon
        if (checked && turnedBitmap != null) {
            substrateCanvas.drawBitmap(turnedBitmap, substrateCenterWidth - turnedBitmap.getWidth() / 2 + dX / 2,
                    substrateCenterHeight - turnedBitmap.getHeight() / 2 + dY / 2, bitmapPaint);
        }


        // adding background color and substrate
        drawBackgroundWithSubstrate(substrateCanvas, substrateCenterWidth, substrateCenterHeight, substrate, icon, checked, goLeft);


        // adding name of vehicle
        Paint paint = new Paint();
        paint.setColor(Color.BLUE);
        if (goLeft) {
            substrateCanvas.drawText(vehicle.name, substrateCenterWidth + icon.getIntrinsicWidth() / 2 + margin / 2,
                    substrateCenterHeight + rect.height() / 2 - rect.bottom / 2, namePaint);
            if (!checked && turnedBitmap != null) {
                substrateCanvas.drawBitmap(turnedBitmap, substrateCenterWidth - turnedBitmap.getWidth() / 2 + dX / 2,
                        substrateCenterHeight - turnedBitmap.getHeight() / 2 + dY / 2, bitmapPaint);
            }
            // The type icon is drawn last, centred over the arrow, so it always stays visible.
            if (typeBitmap != null) {
                substrateCanvas.drawBitmap(typeBitmap, substrateCenterWidth - typeBitmap.getWidth() / 2,
                        substrateCenterHeight - typeBitmap.getHeight() / 2, bitmapPaint);
            }

        } else {
            substrateCanvas.drawText(vehicle.name, icon.getIntrinsicWidth() / 2 - margin / 2,
                    substrateCenterHeight + rect.height() / 2 - rect.bottom / 2, namePaint);
            if (!checked && turnedBitmap != null) {
                substrateCanvas.drawBitmap(turnedBitmap, substrateCenterWidth - turnedBitmap.getWidth() / 2 + dX / 2,
                        substrateCenterHeight - turnedBitmap.getHeight() / 2 + dY / 2, bitmapPaint);
            }
            if (typeBitmap != null) {
                substrateCanvas.drawBitmap(typeBitmap, substrateCenterWidth - typeBitmap.getWidth() / 2,
                        substrateCenterHeight - typeBitmap.getHeight() / 2, bitmapPaint);
            }

        }


        // Only the intermediate bitmaps are freed. The substrate lives on inside the returned
        // BitmapDrawable.
        if (turnedBitmap != null) turnedBitmap.recycle();
        if (typeBitmap != null) typeBitmap.recycle();

        // return drawable
        return new BitmapDrawable(context.getResources(), substrate);
    }

    private Drawable getDrawableIcon() {
        // Negated because latitude grows upward while canvas rotation runs clockwise with y
        // growing downward.
        double horizonAngle = -getHorizonAngle();
        return getDrawableIcon(horizonAngle);
    }

    /**
     * Starts from the overlay's plain icon, chosen by checked and cluster state, and wraps it in a
     * balloon only when showBalloon allows.
     */
    private Drawable getDrawableIcon(double horizonAngle) {
        Drawable returnDrawable = overlay.getIcon(vehicle, isChecked(), clusterItems.size() > 0);

        if (showBalloon()) {
            Drawable overIcon = overlay.getInnerIcon(vehicle.type);
            returnDrawable = getDrawableWithBackground(returnDrawable, overIcon, horizonAngle);
        }
        return returnDrawable;
    }

    /**
     * namePaint and smallestMargin load once; 0 marks the margin as not yet read. The text colour
     * is set on every call because checked can change between redraws. Returns the name's text
     * bounds relative to its baseline.
     */
    private Rect initAndCalculateMetrics(Context context) {
        if (namePaint == null) {
            namePaint = new Paint();
            namePaint.setAntiAlias(true);
            namePaint.setStyle(Paint.Style.FILL);
            namePaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.vehicle_balloon_text_size));
        }

        if (checked) {
            namePaint.setColor(context.getResources().getColor(R.color.vehicle_pressed_balloon_text_color));
        } else {
            namePaint.setColor(context.getResources().getColor(R.color.vehicle_balloon_text_color));
        }

        if (smallestMargin == 0) {
            smallestMargin = context.getResources().getDimensionPixelSize(R.dimen.smallest_margin);
        }

        Rect rect = new Rect();
        namePaint.getTextBounds(vehicle.name, 0, vehicle.name.length(), rect);
        return rect;
    }

    /**
     * The parameter named right receives goLeft from the caller, so the background sits on the
     * side where the name is drawn.
     */
    private void drawBackgroundWithSubstrate(Canvas substrateCanvas, int cX, int cY, Bitmap substrate,
                                             Drawable icon, boolean checked, boolean right) {
        int margin = 0;

        if (rectanglePaint == null) {
            rectanglePaint = new Paint();
        }

        if (strokePaint == null) {
            strokePaint = new Paint();
        }

        // setColor also replaces alpha. The 0 alpha set for the unchecked state therefore does not
        // carry over once the item is checked. Only the checked state insets the inner rectangle
        // by smallestMargin, so the substrate colour shows around it.
        if (checked) {
            strokePaint.setColor(substrateColor);
            rectanglePaint.setColor(pressedBackgroundColor);
            margin = smallestMargin;
        } else {
            strokePaint.setColor(backgroundColor);
            strokePaint.setAlpha(0);
            rectanglePaint.setColor(backgroundColor);
        }

        // adding substrate and background color
        int dim = overlay.getMapController().getContext().getResources().getDimensionPixelSize(R.dimen.vehicle_rect_corners);
        int iconHeight = icon.getIntrinsicHeight();
        RectF rect1;
        RectF rect2;
        if (right) {
            // rect1 is the substrate outline from 2×dim past the centre to the edge. rect2 is the
            // filled background, shifted by margin, which is 0 when unchecked.
            rect1 = new RectF(cX + dim * 2, cY - iconHeight / 2, substrate.getWidth(), iconHeight / 2 + cY);
            rect2 = new RectF(cX - margin, cY - iconHeight / 2 + margin, substrate.getWidth() - margin, iconHeight / 2 + cY - margin);
        } else {
            rect1 = new RectF(0, cY - iconHeight / 2, cX - dim * 2, iconHeight / 2 + cY);
            rect2 = new RectF(margin, cY - iconHeight / 2 + margin, cX + margin, iconHeight / 2 + cY - margin);
        }
        substrateCanvas.drawRoundRect(rect1, dim, dim, strokePaint);
        substrateCanvas.drawRoundRect(rect2, dim, dim, rectanglePaint);

    }

    /**
     * Advances the item and returns whether it is still moving. Worked example: duration 30 s over
     * 4 coordinates gives 3 sections of 10 s. At passedDuration 14, section floor(14/30×3)=1 and
     * prop (14−10)/10=0.4, so the point is 60% of coordinate 1 plus 40% of coordinate 2. While
     * moving, currentTrajectory indexes a valid geometry.
     */
    public boolean move() {
        if (moving) {
            Geometry geometry = vehicle.trajectory.get(currentTrajectory);

            int duration = geometry.duration;
            int geometrySectionCount = geometry.coordinates.size() - 1;
            int tempCurrentSection = (int) Math.max(Math.floor(passedDuration / duration * geometrySectionCount), 0);
            double durationSection = (double) duration / geometrySectionCount;
            double prop = (passedDuration - tempCurrentSection * durationSection) / durationSection;

            GeoPoint point0 = geometry.coordinates.get(tempCurrentSection);
            // At the end, section equals geometrySectionCount, so both points are the last
            // coordinate and the interpolation cannot index past the list.
            GeoPoint point1 = geometry.coordinates.get(tempCurrentSection == geometrySectionCount ? tempCurrentSection : tempCurrentSection + 1);
            double y = point0.getLat() * (1.0 - prop) + point1.getLat() * prop;
            double x = point0.getLon() * (1.0 - prop) + point1.getLon() * prop;

            // A geometry with a 0 duration or a single coordinate divides by zero here. It is only
            // logged.
            if (new Double(y).isNaN() || new Double(x).isNaN()) {
                Log.i("YBus","NaN! Section count "+geometrySectionCount+" total duration "+duration+" section duration "+durationSection);
            }

            // The position and clock advance only while the overlay still lists this item.
            // lastMove is not updated meanwhile, so the time spent outside is added on the next
            // advancing call.
            if (((VehicleOverlay) overlay).getOverlayItems().contains(this)) {
                GeoPoint geoPoint = getGeoPoint();
                geoPoint.setLat(y);
                geoPoint.setLon(x);
                setGeoPoint(geoPoint);
                // Switching geometry happens on the call after the clamp set passedDuration
                // exactly to duration, so the vehicle is first drawn at the geometry's last point.
                if (passedDuration == duration) {
                    currentTrajectory++;
                    if (currentTrajectory >= vehicle.trajectory.size()) {
                        moving = false;
                    } else {
                        passedDuration = 0;
                    }
                } else {
                    passedDuration += (System.currentTimeMillis() - lastMove) / 1000.0;
                    lastMove = System.currentTimeMillis();
                    if (passedDuration > duration) {
                        passedDuration = duration;
                    }
                }
            }

            // The heading is constant within a section, so the costly bitmap rebuild happens only
            // on a section change; other frames just repaint.
            if (currentSection != tempCurrentSection) {
                currentSection = tempCurrentSection;
                redraw();
            }

            overlay.getMapController().notifyRepaint();
        }
        return moving;
    }

    /**
     * Dumps each geometry's first and last coordinates and duration. Every geometry needs at least
     * one coordinate.
     */
    public void log() {
        Log.i("YBus", "VehicleItem " + vehicle.id);

        int i = 0;
        for (Geometry geometry : vehicle.trajectory) {
            GeoPoint p0 = geometry.coordinates.get(0);
            GeoPoint p1 = geometry.coordinates.get(geometry.coordinates.size() - 1);
            Log.i("YBus", "VehicleItem " + i + ". " + p0.getLat() + "," + p0.getLon() + " - " + p1.getLat() + "," + p1.getLon() + " duration " + geometry.duration);
            i++;
        }
        Log.i("YBus", "VehicleItem current geometry " + currentTrajectory);
        Log.i("YBus", "VehicleItem passedDuration " + passedDuration);
    }

    /**
     * Reads the current geometry, so it needs currentTrajectory to still index vehicle.trajectory.
     */
    public void simpleLog() {
        Log.i("YBus", "VehicleItem trajectories " + vehicle.trajectory.size());
        Log.i("YBus", "VehicleItem current geometry " + currentTrajectory);
        Log.i("YBus", "VehicleItem passedDuration " + passedDuration + " from " + vehicle.trajectory.get(currentTrajectory).duration);
    }

    /**
     * Redraws because a non-empty cluster list switches to the cluster icon and suppresses the
     * balloon.
     */
    public void addToCluster(VehicleOverlayItem item) {
        clusterItems.add(item);
        redraw();
    }

    /**
     * Returns the live list, so callers' changes affect clustering directly.
     */
    public List<VehicleOverlayItem> getChildren() {
        return clusterItems;
    }

    public void clearChildren() {
        clusterItems.clear();
        redraw();
    }

    /**
     * Resets progress to the first geometry of the new vehicle. lastMove and currentSection keep
     * their values, and the marker moves on the next move call.
     */
    public void restart(Vehicle vehicle) {
        currentTrajectory = 0;
        passedDuration = 0;
        moving = true;
        this.vehicle = vehicle;
    }

    /**
     * Finds the first incoming geometry whose start exactly equals, by double comparison, the end
     * of the current geometry. It then keeps the trajectory up to the current geometry and appends
     * the incoming geometries from there. With no match, the trajectory is unchanged.
     */
    public void merge(Vehicle vehicle) {
        Geometry geometry = this.vehicle.trajectory.get(currentTrajectory);
        GeoPoint point = geometry.coordinates.get(geometry.coordinates.size() - 1);
        int i = 0;
        boolean after = false;
        for (Geometry geometry1 : vehicle.trajectory) {
            GeoPoint point1 = geometry1.coordinates.get(0);
            if (point.getLat() == point1.getLat() && point.getLon() == point1.getLon()) {
                after = true;
                break;
            }
            i++;
        }
        if (after) {
            // subList is a view. addAll inserts into the backing list right after the current
            // geometry, and the view then spans the kept plus appended geometries. Example:
            // current index 1 of [A,B,C], matching Y in [X,Y,Z], gives [A,B,Y,Z]. The backing list
            // must support insertion.
            List<Geometry> geometries = this.vehicle.trajectory.subList(0, currentTrajectory + 1);
            geometries.addAll(vehicle.trajectory.subList(i, vehicle.trajectory.size()));
            this.vehicle.trajectory = geometries;
        }
    }

    /**
     * Raises the priority from 6 to 8 and redraws every icon, because showBalloon of same-thread
     * items depends on which item is checked.
     */
    @Override
    public void check() {
        checked = true;
        setPriority((byte) 8);
        ((VehicleOverlay) overlay).redrawIcons();
    }

    /**
     * Restores priority 6, redraws all icons and then asks the overlay to update.
     */
    @Override
    public void uncheck() {
        checked = false;
        setPriority((byte) 6);
        overlay.redrawIcons();
        ((VehicleOverlay) overlay).update();
    }

    public boolean isMoving() {
        return moving;
    }

    /**
     * Cluster markers count as checked when any child is checked, searched recursively; the loop
     * stops at the first hit.
     */
    @Override
    public boolean isChecked() {
        boolean returnChecked = checked;
        if (!returnChecked) {
            for (VehicleOverlayItem item : clusterItems) {
                returnChecked = item.isChecked();
                if (returnChecked) {
                    break;
                }
            }
        }
        return returnChecked;
    }

    /**
     * Example: type "bus" and name "42" give the localized bus name, a space and "42". An unmapped
     * type gives " 42" with a leading space.
     */
    @Override
    public String getName() {
        String vehicleTypeDescription = "";
        Integer vehicleTypeResId = vehicleTypes.get(vehicle.type);
        if (vehicleTypeResId != null) {
            vehicleTypeDescription = overlay.context.getString(vehicleTypeResId);
        }

        return String.format("%s %s", vehicleTypeDescription, vehicle.name);
    }

    /**
     * Compares headings in degrees. It returns true only for a difference strictly between -90 and
     * 90.
     */
    public boolean directionsConcur(VehicleOverlayItem edge) {
        double angle = Math.toDegrees(getHorizonAngle() - edge.getHorizonAngle());
        return angle > -90 && angle < 90;
    }

    /**
     * Uses the same section formula as move, with the already advanced passedDuration. It returns
     * atan2(Δlat, Δlon) from point1 to point0, which is the reverse of travel. It also updates
     * currentAngle, and it returns 0 once every geometry is used up.
     */
    public double getHorizonAngle() {
        double horizonAngle;
        if (vehicle.trajectory.size() <= currentTrajectory) {
            horizonAngle = 0;
        } else {
            Geometry geometry = vehicle.trajectory.get(currentTrajectory);
            int geometryDuration = geometry.duration;
            int geometryCount = geometry.coordinates.size() - 1;
            int tempCurrentSection = (int) Math.max(Math.floor(passedDuration / geometryDuration * geometryCount), 0);
            GeoPoint point0 = geometry.coordinates.get(tempCurrentSection);
            GeoPoint point1 = geometry.coordinates.get(tempCurrentSection == geometryCount ? tempCurrentSection : tempCurrentSection + 1);
            if (point0.getLat() != point1.getLat() || point0.getLon() != point1.getLon()) {
                currentAngle = Math.atan2((point0.getLat() - point1.getLat()), (point0.getLon() - point1.getLon()));
            }
            horizonAngle = currentAngle;
        }
        return horizonAngle;
    }

    /**
     * This item's vehicle comes first, then each direct child's own vehicle; grandchildren are not
     * gathered.
     */
    public List<Vehicle> getVehicles() {
        List<Vehicle> vehicles = new ArrayList<Vehicle>();
        vehicles.add(vehicle);
        for (VehicleOverlayItem item : clusterItems) {
            vehicles.add(item.vehicle);
        }
        return vehicles;
    }

    /**
     * Distance is measured between screen points, so it is in pixels and changes with zoom.
     */
    public double distance(VehicleOverlayItem item) {
        return GeoUtil.distance(overlay.getMapController().getScreenPoint(getGeoPoint()),
                overlay.getMapController().getScreenPoint(item.getGeoPoint()));
    }

    /**
     * Returns the card at once with a spinner. Header text and the stop list are filled in when
     * LoadThreadTask, possibly chained to VehicleTask, calls back on this callback.
     */
    @Override
    public CardViewWrapper getCardView(final BusActivity context) {
        final ViewGroup cardView = (ViewGroup) context.getLayoutInflater().inflate(R.layout.card_layout, null);

        final ViewGroup cardHeaderLayout = (ViewGroup) cardView.findViewById(R.id.card_header);
        final ViewGroup cardContentLayout = (ViewGroup) cardView.findViewById(R.id.card_content);

        final View header = context.getLayoutInflater().inflate(R.layout.transport_card_header, null);
        cardHeaderLayout.addView(header);

        // The invisible stop row reserves height in the nearest-stop area until removeAllViews
        // replaces it.
        View tempFrequencyLayout = context.getLayoutInflater().inflate(R.layout.stop_list_item, null, false);
        tempFrequencyLayout.setVisibility(View.INVISIBLE);
        final ViewGroup nearestStopLayout = (ViewGroup) cardView.findViewById(R.id.nearest_stop_layout);
        nearestStopLayout.addView(tempFrequencyLayout);

        View feedbackButton = cardView.findViewById(R.id.feedback_button);
        feedbackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                overlay.context.onVehicleFeedbackClicked(v);
            }
        });

        new LoadThreadTask(overlay.context, new AsyncTaskCallback<List<Hotspot>>() {
            @Override
            public void onResult(List<Hotspot> result) {
                TextView name = (TextView) header.findViewById(R.id.transport_name);
                TextView iStop = (TextView) header.findViewById(R.id.transport_initial_stop);
                TextView fStop = (TextView) header.findViewById(R.id.transport_finish_stop);

                name.setText(getName());
                if (vehicle.essentialStops != null && vehicle.essentialStops.size() > 0) {
                    iStop.setText(String.format(context.getString(R.string.transport_initial_stop), vehicle.essentialStops.get(0).name));
                    if (vehicle.essentialStops.size() > 1) {
                        fStop.setText(String.format(context.getString(R.string.transport_finish_stop), vehicle.essentialStops.get(vehicle.essentialStops.size() - 1).name));
                    }
                }

                View loadingSpinner = (View) cardView.findViewById(R.id.loading_spinner);
                loadingSpinner.clearAnimation();
                loadingSpinner.setVisibility(View.GONE);

                cardView.findViewById(R.id.loading_spinner_layout).setVisibility(View.GONE);


                // nearestThreadStop becomes the first stop with an estimate; elementPosition
                // tracks the route-line style for the next row.
                Hotspot nearestThreadStop = null;
                CardViewWrapper.ElementPosition elementPosition = CardViewWrapper.ElementPosition.FIRST;

                if (result != null && result.size() > 0) {

                    View listView = context.getLayoutInflater().inflate(R.layout.card_items_list, null);

                    final ViewGroup listContainerView = (ViewGroup) listView.findViewById(R.id.card_list_container);
                    int widthSpec = View.MeasureSpec.makeMeasureSpec(context.getDisplaySize()[0], View.MeasureSpec.EXACTLY);
                    int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

                    ImageView routeTransportPosition = (ImageView) listView.findViewById(R.id.route_transport_position);


                    int counter = 0;
                    final List<Hotspot> stopList = new ArrayList<Hotspot>();
                    List<Hotspot> childItems = new ArrayList<Hotspot>();
                    // Groups stops: the nearest stop, a my-location stop and the last stop always
                    // get their own row. The stops collected before them become one cluster row if
                    // there are two or more, or a plain row if there is one. Example: S0..S5 with
                    // S3 nearest gives cluster(S0,S1,S2), S3, S4, S5.
                    for (Hotspot hotspot : result) {
                        if (nearestThreadStop == null && hotspot.estimated != null) {
                            nearestThreadStop = hotspot;
                        }
                        // Reads as (nearest is this hotspot) || myLocation || last element,
                        // because && binds tighter.
                        if (nearestThreadStop != null && nearestThreadStop == hotspot || hotspot.myLocation
                                || counter >= result.size() - 1) {
                            if (childItems.size() > 1) {
                                Hotspot hotspotCluster = new Hotspot(context, childItems);
                                stopList.add(hotspotCluster);
                            } else {
                                stopList.addAll(childItems);
                            }
                            stopList.add(hotspot);
                            childItems.clear();
                        } else {
                            childItems.add(hotspot);
                        }
                        counter++;
                    }
                    if (childItems.size() > 0) {
                        Hotspot hotspotCluster = new Hotspot(context, childItems);
                        stopList.add(hotspotCluster);
                        childItems.clear();
                    }

                    counter = 0;
                    boolean nearestStopFound = false;
                    int layoutTopMargin = 0;
                    for (Hotspot stopListItem : stopList) {
                        // Only the first row can become VERY_FIRST, and only when it is a cluster,
                        // so it shows the "show previous" text instead of a start line.
                        if (elementPosition == CardViewWrapper.ElementPosition.FIRST) {
                            if (stopListItem.childItems != null && stopListItem.childItems.size() > 0) {
                                elementPosition = CardViewWrapper.ElementPosition.VERY_FIRST;
                            }
                        }

                        // Stays true from the nearest stop onward. Earlier rows get the bus marker
                        // passed in, so expanding them moves it, and their heights add up to the
                        // marker's offset.
                        if (nearestStopFound || stopListItem == nearestThreadStop) {
                            nearestStopFound = true;
                        } else {
                            nearestStopFound = false;
                        }

                        View stopView = getStopView(stopListItem, elementPosition, listContainerView,
                                nearestStopFound ? null : routeTransportPosition);
                        listContainerView.addView(stopView);


                        // Sets the style of the next row: MIDDLE while counter < size−2, else
                        // LAST. With 4 rows, rows 1 and 2 are MIDDLE and row 3 is LAST.
                        if (counter < stopList.size() - 2) { // not last item
                            elementPosition = CardViewWrapper.ElementPosition.MIDDLE;
                        } else {
                            elementPosition = CardViewWrapper.ElementPosition.LAST;
                        }

                        if (!nearestStopFound) {
                            stopView.measure(widthSpec, heightSpec);
                            layoutTopMargin += stopView.getMeasuredHeight();
                        }
                        counter++;
                    }

                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) listContainerView.getLayoutParams();
                    // Offsets the marker by half the list's top margin, so the icon lines up with
                    // the nearest stop row's line.
                    layoutTopMargin -= params.topMargin / 2;

                    // Without a nearest stop the marker stays hidden, even though its padding was
                    // summed over all rows.
                    if (nearestThreadStop != null) {
                        routeTransportPosition.setVisibility(View.VISIBLE);
                        routeTransportPosition.setPadding(0, layoutTopMargin, 0, 0);
                        routeTransportPosition.setImageResource(VehicleOverlay.getUIIconResId(vehicle.type));
                    }

                    cardContentLayout.addView(listView);

                    // Replaces the placeholder with the nearest stop as a HEADER row, or with a
                    // frequency row when no stop has an estimate.
                    nearestStopLayout.removeAllViews();
                    nearestStopLayout.setVisibility(View.VISIBLE);
                    if (nearestThreadStop != null) {
                        nearestStopLayout.addView(getStopView(nearestThreadStop, CardViewWrapper.ElementPosition.HEADER, listContainerView, null));
                    } else {
                        View frequencyLayout = (View) context.getLayoutInflater().
                                inflate(R.layout.stop_list_item, listContainerView, false);
                        TextView frequencyText = (TextView) frequencyLayout.findViewById(R.id.stop_name);
                        if (vehicle.frequency != null) {
                            frequencyText.setText(String.format(context.getString(R.string.frequency_text), vehicle.frequency));
                        }
                        nearestStopLayout.addView(frequencyLayout);
                    }

                    // Measures the header at full display width and publishes its pixel height as
                    // an Integer on the default EventBus.
                    cardHeaderLayout.measure(widthSpec, heightSpec);
                    EventBus.getDefault().post(cardHeaderLayout.getMeasuredHeight());
                }
            }

            @Override
            public void onError() {
                View loadingSpinner = (View) cardView.findViewById(R.id.loading_spinner);
                loadingSpinner.clearAnimation();
                loadingSpinner.setVisibility(View.INVISIBLE);
            }
        }).execute();

        CardViewWrapper cardViewWrapper = new CardViewWrapper(cardView, R.id.card_header);
        return cardViewWrapper;
    }

    /**
     * Builds one stop row. The route-line drawable follows elementPosition, and cluster rows get
     * an expand icon and toggle listener. For MIDDLE rows and clusters, hotspot.childItems must be
     * non-null.
     */
    public View getStopView(final Hotspot hotspot, CardViewWrapper.ElementPosition elementPosition,
                            ViewGroup listContainerView, View routeTransportPosition) {
        final BusActivity context = overlay.context;

        View stopView = context.getLayoutInflater().inflate(R.layout.stop_list_item, listContainerView, false);

        TextView stopName = (TextView) stopView.findViewById(R.id.stop_name);
        stopName.setText(hotspot.name);

        ImageView routeLineImage = (ImageView) stopView.findViewById(R.id.route_line_image);
        routeLineImage.setVisibility(View.VISIBLE);
        int routeImageResId = 0;
        switch (elementPosition) {
            case VERY_FIRST:
                routeImageResId = R.drawable.card_previous;
                stopView.findViewById(R.id.separator).setVisibility(View.GONE);
                stopName.setText(context.getString(R.string.cluster_show_previous));
                break;
            case FIRST:
                routeImageResId = R.drawable.card_start;
                break;
            case MIDDLE:
                if (hotspot.childItems.size() == 0) {
                    routeImageResId = R.drawable.card_stop;
                } else {
                    routeImageResId = R.drawable.card_hidden;
                }
                break;
            case LAST:
                routeImageResId = R.drawable.card_finish;
                break;
            case HEADER:
                routeImageResId = R.drawable.card_stop;
                routeLineImage.setVisibility(View.GONE);
                break;
        }
        if (hotspot.myLocation && elementPosition != CardViewWrapper.ElementPosition.HEADER) {
            stopView.findViewById(R.id.route_line_my_location).setVisibility(View.VISIBLE);
        }
        // Any position not handled above keeps the stop drawable but invisible, so the row still
        // reserves the line's width.
        if (routeImageResId != 0) {
            routeLineImage.setImageResource(routeImageResId);
        } else {
            routeLineImage.setImageResource(R.drawable.card_stop);
            routeLineImage.setVisibility(View.INVISIBLE);
        }

        final TextView estimatedText = (TextView) stopView.findViewById(R.id.stop_estimated);
        // A blank estimate hides the time. HEADER rows then show the vehicle frequency in place of
        // the stop name, and other rows grey the name.
        if (hotspot.estimated != null && !hotspot.estimated.trim().equals("")) {
            CardViewWrapper.estimatedView(context, hotspot.estimated, estimatedText, false);
        } else {
            estimatedText.setVisibility(View.GONE);
            if (elementPosition == CardViewWrapper.ElementPosition.HEADER && vehicle.frequency != null) {
                stopName.setText(String.format(context.getString(R.string.frequency_text), vehicle.frequency));
            } else {
                stopName.setTextColor(context.getResources().getColor(R.color.card_grey_text));
            }
        }

        // The ImageSpan covers the last character. For normal cluster rows that is an appended
        // "i", so "Stop A" shows as "Stop A" plus the icon. VERY_FIRST rows append nothing, so the
        // icon covers the last character of the "show previous" text.
        if (hotspot.childItems.size() > 0) {
            String additionalString = "";
            if (elementPosition != CardViewWrapper.ElementPosition.VERY_FIRST) {
                additionalString = " i";
            }

            Spannable spannableStopName = new SpannableString(stopName.getText().toString() + additionalString);
            spannableStopName.setSpan(new ImageSpan(context, R.drawable.expand_icon, ImageSpan.ALIGN_BASELINE),
                    spannableStopName.length() - 1, spannableStopName.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            stopName.setText(spannableStopName);
            // Cluster rows toggle expansion; the listener gets the bus marker only for rows before
            // the nearest stop.
            stopView.setOnClickListener(new OnExpandCollapseClickListener(context, routeTransportPosition,
                    listContainerView, stopView, hotspot, elementPosition == CardViewWrapper.ElementPosition.VERY_FIRST));
        } else {
            stopView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.onHotspotInVehicleCardClicked(hotspot, "transport-view");
                }
            });
        }
        return stopView;
    }

    /**
     * Toggles a cluster row open or closed. Child rows are built on the first click into one
     * reusable layout, inserted after the row on expand and removed on collapse. The bus marker's
     * top padding switches between its collapsed value and that value plus the children's heights.
     */
    private class OnExpandCollapseClickListener implements View.OnClickListener {

        final View busView;
        final ViewGroup listContainerView;
        final View stopView;
        final Hotspot hotspot;
        final boolean first;
        final Context context;
        boolean expanded = false;
        final LinearLayout expandedViewLayout;
        int collapsedPadding = 0;
        private boolean collapsedPaddingRead = false;
        int expandedPadding = 0;

        private OnExpandCollapseClickListener(Context context, View routeTransportPosition,
                                              ViewGroup listContainerView, View stopView, Hotspot hotspot, boolean first) {
            this.context = context;
            this.busView = routeTransportPosition;
            this.listContainerView = listContainerView;
            this.stopView = stopView;
            this.hotspot = hotspot;
            this.first = first;
            this.expandedViewLayout = (LinearLayout) ((BusActivity) context).getLayoutInflater().inflate(R.layout.expanded_views_layout, null);
        }

        @Override
        public void onClick(View v) {
            // The row's index is read on every click, because earlier expansions can shift it
            // within the container.
            int position = listContainerView.indexOfChild(stopView);
            int widthSpec = View.MeasureSpec.makeMeasureSpec(((BusActivity) context).getDisplaySize()[0], View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);


            if (busView != null) {
                // The first click records the marker's collapsed padding. 0 marks the expanded
                // padding as unset.
                if (!collapsedPaddingRead) {
                    collapsedPadding = busView.getPaddingTop();
                    collapsedPaddingRead = true;
                }
                if (expandedPadding == 0) {
                    expandedPadding = collapsedPadding;
                }
            }

            // Child rows are built only once. In a VERY_FIRST cluster the first child takes the
            // FIRST start-line style and the rest MIDDLE; children get no marker.
            if (expandedViewLayout.getChildCount() == 0) {
                int i = 0;
                for (Hotspot hotspot1 : hotspot.childItems) {
                    CardViewWrapper.ElementPosition cPos = CardViewWrapper.ElementPosition.MIDDLE;
                    if (first && i == 0) {
                        cPos = CardViewWrapper.ElementPosition.FIRST;
                    }
                    View childView = getStopView(hotspot1, cPos, listContainerView, null);

                    childView.setBackgroundColor(context.getResources().getColor(R.color.card_background));

                    if (busView != null) {
                        childView.measure(widthSpec, heightSpec);
                        expandedPadding += childView.getMeasuredHeight();
                    }

                    expandedViewLayout.addView(childView);
                    i++;
                }
            }
            expandedViewLayout.measure(widthSpec, heightSpec);

            // Detaches first so repeated clicks never add the layout twice; on expand it goes
            // directly below the cluster row.
            listContainerView.removeView(expandedViewLayout);
            if (!expanded) {
                listContainerView.addView(expandedViewLayout, position + 1);
            }


            if (busView != null) {
                // Uses the state before the toggle: a collapsed row expands and gets
                // expandedPadding.
                busView.setPadding(0, expanded ? collapsedPadding : expandedPadding, 0, 0);
            }

            expanded = !expanded;

            ImageView imageView = (ImageView) stopView.findViewById(R.id.route_line_image);
            TextView text = (TextView) stopView.findViewById(R.id.stop_name);

            if (expanded) {
                // The top margin grows by the line width on expand and shrinks by the same amount
                // on collapse, so repeated toggles return to the original margin.
                if (first) {
                    text.setText(context.getString(R.string.cluster_hide_previous));
                    imageView.setVisibility(View.INVISIBLE);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) stopView.getLayoutParams();
                    params.topMargin += context.getResources().getDimensionPixelOffset(R.dimen.white_box_line_width);
                    stopView.setLayoutParams(params);
                } else {
                    imageView.setImageResource(R.drawable.card_straight);
                }
                stopView.setBackgroundColor(context.getResources().getColor(R.color.card_background));
            } else {
                if (first) {
                    text.setText(context.getString(R.string.cluster_show_previous));
                    imageView.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) stopView.getLayoutParams();
                    params.topMargin -= context.getResources().getDimensionPixelOffset(R.dimen.white_box_line_width);
                    stopView.setLayoutParams(params);
                } else {
                    imageView.setImageResource(R.drawable.card_hidden);
                }
                stopView.setBackgroundColor(0);
            }


            // Rebuilds the span from plain text, because setText and toString above drop the
            // earlier span; the icon again covers the last character.
            Spannable spannableStopName = new SpannableString(text.getText().toString());
            spannableStopName.setSpan(new ImageSpan(context, expanded ? R.drawable.expand_icon : R.drawable.collapse_icon,
                    ImageSpan.ALIGN_BASELINE), spannableStopName.length() - 1, spannableStopName.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            text.setText(spannableStopName);
        }
    }

    /**
     * Second request, keyed by vehicle id with estimatedVehicleId as fallback. It merges schedule
     * estimates into a copy of the thread stops and marks the stop at the user's location.
     * onFinish delivers the result and then posts a new Vehicle on the EventBus; onError posts a
     * LoadingError after the callback.
     */
    private class VehicleTask extends BaseTask<List<Hotspot>> {
        final List<Hotspot> stops;
        final AsyncTaskCallback<List<Hotspot>> callback;


        protected VehicleTask(Context context, List<Hotspot> stops, AsyncTaskCallback<List<Hotspot>> callback) {
            super(context);
            this.stops = new ArrayList<Hotspot>(stops);
            this.callback = callback;
        }

        @Override
        protected List<NameValuePair> getParameters() {
            List<NameValuePair> parameters = new ArrayList<NameValuePair>();
            if (vehicle.id != null) {
                parameters.add(new BasicNameValuePair("id", vehicle.id));
            } else if (vehicle.estimatedVehicleId != null) {
                parameters.add(new BasicNameValuePair("id", vehicle.estimatedVehicleId));
            }
            return parameters;
        }

        @Override
        protected String getPreferencesUrlKey() {
            return "masstransit_url";
        }

        @Override
        protected int getDefaultUrlResId() {
            return R.string.vehicle_url;
        }

        @Override
        protected void onFinish(List<Hotspot> response) {
            callback.onResult(response);
            EventBus.getDefault().post(new Vehicle());
        }

        @Override
        protected void onError() {
            callback.onError();
            EventBus.getDefault().post(new LoadingError());
        }

        @Override
        protected List<Hotspot> doInBackground(Void... params) {
            // URL is the base URL, then the vehicle path, then the encoded id parameter.
            String urlString = new StringBuilder(getBaseUrl()).append(getContext().getString(R.string.vehicle_url))
                    .append(getParamsString(true)).toString();
            HttpEntity response = HttpUtil.doEntityRequest(new HttpGet(urlString));
            // Any exception while reading or merging the response is logged, and the copied stops
            // are returned without estimates.
            try {

                Hotspot.mergeHotspotSchedule(response.getContent(), stops);
            } catch (Exception e) {
                Log.e("YBus", "Error merging stop schedule", e);
            }

            sortStops(getContext(), stops);

            return stops;
        }
    }

    /**
     * Sorts a copy by distance from the user's location, so the stops keep route order. It flags
     * only the closest stop, and only when it lies within the configured maximum distance. It does
     * nothing unless context is a BusActivity and there is at least one stop.
     */
    private static void sortStops(Context context, List<Hotspot> stops) {
        if (context instanceof BusActivity) {
            if (stops != null && stops.size() > 0) {
                GeoPoint myLocation = ((BusActivity) context).getMyLocation();
                List<Hotspot> stopsSorted = new ArrayList<Hotspot>(stops);
                Collections.sort(stopsSorted, new DistanceComparator(myLocation));
                Hotspot hotspot = stopsSorted.get(0);
                double distance = GeoUtil.distance(myLocation, hotspot.geoPoint);
                int maxDistance = context.getResources().getInteger(R.integer.distance_my_location_stop);
                if (distance < maxDistance) {
                    hotspot.myLocation = true;
                }
            }
        }
    }

    /**
     * Orders hotspots by ascending distance from myLocation.
     */
    private static class DistanceComparator implements Comparator<Hotspot> {

        final GeoPoint myLocation;

        private DistanceComparator(GeoPoint myLocation) {
            this.myLocation = myLocation;
        }

        @Override
        public int compare(Hotspot lhs, Hotspot rhs) {
            double lDistance = GeoUtil.distance(myLocation, lhs.geoPoint);
            double rDistance = GeoUtil.distance(myLocation, rhs.geoPoint);
            return lDistance < rDistance ? -1 : 1;
        }
    }

    /**
     * First request, by threadId: it parses the route points and stops. onFinish draws the route
     * on the overlay. Without any vehicle id the stops are sorted and delivered directly;
     * otherwise VehicleTask is chained to add estimates before the callback runs.
     */
    private class LoadThreadTask extends BaseTask<ThreadResponse> {

        final AsyncTaskCallback<List<Hotspot>> callback;
        final Context context;


        protected LoadThreadTask(Context context, AsyncTaskCallback<List<Hotspot>> callback) {
            super(context);
            this.context = context;
            this.callback = callback;
        }

        @Override
        protected List<NameValuePair> getParameters() {
            List<NameValuePair> parameters = new ArrayList<NameValuePair>();
            parameters.add(new BasicNameValuePair("id", vehicle.threadId));
            return parameters;
        }

        @Override
        protected String getPreferencesUrlKey() {
            return "masstransit_url";
        }

        @Override
        protected int getDefaultUrlResId() {
            return R.string.thread_url;
        }

        @Override
        protected void onFinish(ThreadResponse response) {
            overlay.displayThreadOverlay(response.points);
            if (vehicle.id == null && vehicle.estimatedVehicleId == null) {
                sortStops(getContext(), response.stops);
                callback.onResult(response.stops);
            } else {
                new VehicleTask(context, response.stops, callback).execute();
            }
        }

        @Override
        protected void onError() {
            // Posts LoadingError before notifying the callback, so subscribers see the error
            // before the card hides its spinner.
            EventBus.getDefault().post(new LoadingError());
            callback.onError();
        }

        @Override
        protected ThreadResponse doInBackground(Void... params) {
            // URL is the base URL, then the thread path, then the encoded threadId parameter.
            String urlString = new StringBuilder(getBaseUrl()).append(context.getString(R.string.thread_url))
                    .append(getParamsString(true)).toString();
            HttpEntity entity = HttpUtil.doEntityRequest(new HttpGet(urlString));
            ThreadResponse response = ThreadResponse.parse(entity);
            return response;
        }
    }
}
