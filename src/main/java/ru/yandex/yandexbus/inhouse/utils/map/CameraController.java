/*
 * Wraps one MapView's camera. Every move goes through the private move, which counts the moves in
 * flight for isAnimating and stopAnimation. A shared stream adds a map camera listener when it
 * gets its first subscriber and removes it after the last one leaves; the debounced and zoom-range
 * streams are built on it. A second listener, added in the constructor and never removed, tracks
 * gestures and drops following on any gesture. follow and animateMove record the user's position,
 * while the pivot is only stored for callers. Many methods are aliases that forward to one
 * implementation.
 */
package ru.yandex.yandexbus.inhouse.utils.map;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.yandex.mapkit.Animation;
import com.yandex.mapkit.ScreenPoint;
import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.Geo;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.CameraListener;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.CameraUpdateSource;
import com.yandex.mapkit.map.Map;
import com.yandex.mapkit.map.MapWindow;
import com.yandex.mapkit.mapview.MapView;

import java.util.concurrent.TimeUnit;

import ru.yandex.yandexbus.inhouse.geometry.PointKt;
import ru.yandex.yandexbus.inhouse.map.Range;
import rx.Emitter;
import rx.Observable;

/**
 * Moves one map's camera for the screens that show it: to a point, a zoom or a box, turning it,
 * following the user, and around a pivot on the screen. Its camera changes come out as
 * CameraPositionChanged, and as the zoom range (an enum of Range) that the zoom falls in.
 */
public class CameraController {

    /**
     * The screen that the map is the background of, for analytics.
     */
    public enum Background {
        MAP,
        /**
         * M.backgroundName reports this value as the route details background.
         */
        ROUTE
    }

    /**
     * Used by rotate and animateAzimuth. Its float is the animation's duration in seconds.
     */
    public static final Animation ANIMATION = new Animation(Animation.Type.SMOOTH, 0.3f);
    /**
     * Used by moveTo calls that don't name an animation.
     */
    public static final Animation DEFAULT_ANIMATION = new Animation(Animation.Type.SMOOTH, 0.5f);
    public static final Animation ZOOM_ANIMATION = new Animation(Animation.Type.SMOOTH, 0.2f);
    public static final Animation MOVE_ANIMATION = new Animation(Animation.Type.SMOOTH, 0.5f);
    public static final Animation FOLLOW = new Animation(Animation.Type.LINEAR, 1f);

    /**
     * How long the camera must rest after a finished move before observeDebouncedPositions passes
     * that move on.
     */
    private static final long DEBOUNCE_MILLIS = 300;

    @NonNull
    private final MapView mapView;
    @NonNull
    private final Background background;

    /**
     * Every change of the camera, shared by all subscribers while any is subscribed.
     */
    public final Observable<CameraPositionChanged> cameraPositionChanges;

    @Nullable
    private ScreenPoint pivot;
    @Nullable
    private Point userPosition;
    /**
     * Set by follow, and cleared by stopFollowing or by any gesture update.
     */
    private boolean following;
    /**
     * True only while a gesture is under way. Cleared by the gesture's finished update and by any
     * update that isn't a gesture.
     */
    private boolean interacting;
    /**
     * Moves started through move whose map callback hasn't come yet.
     */
    private int animations;

    public CameraController(@NonNull MapView mapView) {
        this(mapView, Background.MAP);
    }

    public CameraController(@NonNull MapView mapView, @NonNull Background background) {
        this.mapView = mapView;
        this.background = background;
        // Each connection of the shared stream adds its own listener and removes it on
        // cancellation. LATEST hands a slow subscriber only the newest change.
        cameraPositionChanges = Observable.<CameraPositionChanged>create(emitter -> {
            CameraListener listener = (map, position, source, finished) ->
                    emitter.onNext(new CameraPositionChanged(map, position, source, finished));
            addCameraListener(listener);
            emitter.setCancellation(() -> removeCameraListener(listener));
        }, Emitter.BackpressureMode.LATEST).share();
        // A gesture stops following the user until it ends.
        addCameraListener((map, position, source, finished) -> {
            // Computed fresh on every update, so a programmatic move during a drag also clears it.
            interacting = source == CameraUpdateSource.GESTURES && !finished;
            if (source == CameraUpdateSource.GESTURES) {
                following = false;
            }
        });
    }

    // The map

    @NonNull
    public MapView getMapView() {
        return mapView;
    }

    @NonNull
    public Map getMap() {
        return mapView.getMap();
    }

    @NonNull
    public MapWindow getMapWindow() {
        return mapView.getMapWindow();
    }

    @NonNull
    public Background getBackground() {
        return background;
    }

    @NonNull
    public Background getAnalyticsSource() {
        // Returns the same background as getBackground and getCameraState.
        return background;
    }

    @NonNull
    public Background getCameraState() {
        return background;
    }

    public void addCameraListener(@NonNull CameraListener listener) {
        getMap().addCameraListener(listener);
    }

    public void removeCameraListener(@NonNull CameraListener listener) {
        getMap().removeCameraListener(listener);
    }

    // The camera's state

    @NonNull
    public CameraPosition getCameraPosition() {
        return getMap().getCameraPosition();
    }

    @NonNull
    public Point getTarget() {
        return getCameraPosition().getTarget();
    }

    public float getZoom() {
        return getCameraPosition().getZoom();
    }

    /**
     * The camera that shows the whole box.
     */
    @NonNull
    public CameraPosition cameraPositionFor(@NonNull BoundingBox boundingBox) {
        // Only computes a position for the map's current window; nothing moves.
        return getMap().cameraPosition(boundingBox);
    }

    /**
     * True when the point is inside the map's window.
     */
    public boolean isOnScreen(@NonNull Point point) {
        // A point that doesn't project counts as off screen. The edges are inclusive, so x equal
        // to the window width counts.
        ScreenPoint screen = mapView.worldToScreen(point);
        return screen != null && screen.getX() >= 0 && screen.getY() >= 0
                && screen.getX() <= getMapWindow().getWidth() && screen.getY() <= getMapWindow().getHeight();
    }

    public boolean isVisible(@NonNull Point point) {
        // Same as isOnScreen.
        return isOnScreen(point);
    }

    /**
     * True when the user's position, as last followed, is on the screen.
     */
    public boolean isUserLocationVisible() {
        // userPosition is set only by follow and animateMove, so before either is called this is
        // false.
        return userPosition != null && isOnScreen(userPosition);
    }

    public boolean isFollowing() {
        return following;
    }

    public boolean isFollowingUser() {
        return following;
    }

    /**
     * The camera follows the user unless the user is moving the map.
     */
    public boolean isTrackingEnabled() {
        // True whenever no gesture is in progress, whatever following is.
        return !interacting;
    }

    public boolean isInteracting() {
        return interacting;
    }

    public boolean isAnimating() {
        return animations > 0;
    }

    public boolean isRotationLocked() {
        // Read from the map's rotate-gesture setting at call time; nothing here changes it.
        return !getMap().isRotateGesturesEnabled();
    }

    // Moves

    public void moveTo(@NonNull CameraPosition position) {
        // The whole position is used, animated over 0.5 seconds.
        move(position, DEFAULT_ANIMATION, null);
    }

    public void moveTo(@NonNull Point point) {
        moveTo(point, DEFAULT_ANIMATION, null);
    }

    public void moveTo(@NonNull Point point, @Nullable Animation animation) {
        moveTo(point, animation, null);
    }

    public void moveToPoint(@NonNull Point point, @Nullable Animation animation) {
        moveTo(point, animation, null);
    }

    public void moveTo(@NonNull Point point, @Nullable Animation animation, @Nullable Map.CameraCallback callback) {
        CameraPosition current = getCameraPosition();
        // Only the target changes; zoom, azimuth and tilt are kept from the current position.
        move(new CameraPosition(point, current.getZoom(), current.getAzimuth(), current.getTilt()), animation, callback);
    }

    public void moveTo(@NonNull Point point, float zoom) {
        moveTo(point, zoom, DEFAULT_ANIMATION, null);
    }

    public void moveTo(@NonNull ru.yandex.yandexbus.inhouse.geometry.Point point, int zoom) {
        // The app's point is converted to a MapKit point, and the int zoom widens to a float.
        moveTo(PointKt.toMapkitPoint(point), zoom);
    }

    public void moveTo(@NonNull Point point, float zoom, @Nullable Animation animation, @Nullable Map.CameraCallback callback) {
        CameraPosition current = getCameraPosition();
        move(new CameraPosition(point, zoom, current.getAzimuth(), current.getTilt()), animation, callback);
    }

    public void moveCamera(@NonNull CameraPosition position, @Nullable Animation animation, @Nullable Map.CameraCallback callback) {
        move(position, animation, callback);
    }

    /**
     * Centers on a region's center at its zoom, with no animation.
     */
    public void moveCamera(@NonNull ru.yandex.yandexbus.inhouse.geometry.Point center, @NonNull Float zoom) {
        CameraPosition current = getCameraPosition();
        // The Float is unboxed here, so it must not be null.
        move(new CameraPosition(PointKt.toMapkitPoint(center), zoom, current.getAzimuth(), current.getTilt()), null, null);
    }

    /**
     * Turns the map to the azimuth around its center.
     */
    public void moveCamera(float azimuth) {
        setAzimuth(azimuth);
    }

    /**
     * Turns the map to the azimuth around the point, which becomes the center.
     */
    public void moveCamera(@NonNull Point point, float azimuth) {
        setAzimuth(point, azimuth);
    }

    public void setTarget(@NonNull Point point) {
        // Moves to the point with no animation, keeping zoom, azimuth and tilt.
        moveTo(point, null, null);
    }

    public void setZoom(float zoom, @Nullable Animation animation) {
        // Zooms around the current center.
        zoomTo(zoom, null, animation);
    }

    /**
     * Zooms keeping the focus point (the center when null) in its place.
     */
    public void zoomTo(float zoom, @Nullable Point focus, @Nullable Animation animation) {
        CameraPosition current = getCameraPosition();
        // The focus becomes the camera's target, so zoomTo(16, p, a) centers on p at zoom 16. A
        // null focus keeps the current target.
        move(new CameraPosition(focus == null ? current.getTarget() : focus, zoom, current.getAzimuth(), current.getTilt()), animation, null);
    }

    public void setAzimuth(float azimuth) {
        // Turns around the current target with ANIMATION, through rotate.
        setAzimuth(getTarget(), azimuth);
    }

    public void setAzimuth(@NonNull Point point, float azimuth) {
        rotate(point, azimuth, null);
    }

    public void resetCameraAzimuth() {
        // Azimuth 0 puts north at the top.
        setAzimuth(0f);
    }

    public void animateAzimuth(float azimuth) {
        CameraPosition current = getCameraPosition();
        // Same move as rotate about the current target, but with no callback.
        move(new CameraPosition(current.getTarget(), current.getZoom(), azimuth, current.getTilt()), ANIMATION, null);
    }

    public void rotate(@NonNull Point point, float azimuth) {
        rotate(point, azimuth, null);
    }

    public void rotate(@NonNull Point point, float azimuth, @Nullable Map.CameraCallback callback) {
        CameraPosition current = getCameraPosition();
        // The point becomes the target, and zoom and tilt are kept.
        move(new CameraPosition(point, current.getZoom(), azimuth, current.getTilt()), ANIMATION, callback);
    }

    // Following the user

    /**
     * Moves to the user's position and keeps following it, until stopFollowing or a gesture.
     */
    public void follow(@NonNull Point position, @Nullable Animation animation, @Nullable Map.CameraCallback callback) {
        // Sets following and userPosition before the move starts, then moves keeping zoom, azimuth
        // and tilt.
        following = true;
        userPosition = position;
        moveTo(position, animation, callback);
    }

    /**
     * Moves the camera along with the user from one position to the next.
     */
    public void animateMove(@NonNull Point from, @NonNull Point to, @Nullable Animation animation, @Nullable Map.CameraCallback callback) {
        // Records the new user position for isUserLocationVisible without touching following.
        userPosition = to;
        moveTo(to, animation, callback);
    }

    public void stopFollowing() {
        following = false;
    }

    /**
     * Ends the running animations by moving the camera to where it is.
     */
    public void stopAnimation() {
        // The map move here bypasses move, so it isn't counted. The interrupted moves' callbacks
        // still come and lower the count.
        if (animations > 0) {
            getMap().move(getCameraPosition());
        }
    }

    // The pivot: the screen point that stands for the user's position

    @Nullable
    public ScreenPoint getPivot() {
        return pivot;
    }

    /**
     * Takes the pivot when it is on the screen; returns whether it was taken.
     */
    public boolean setPivot(@Nullable ScreenPoint pivot) {
        // The bounds are inclusive, as in isOnScreen. With a 1080 px wide window, x 1080 is taken
        // and x 1081 refused. A refused or null pivot leaves the old one in place.
        if (pivot == null || pivot.getX() < 0 || pivot.getY() < 0
                || pivot.getX() > getMapWindow().getWidth() || pivot.getY() > getMapWindow().getHeight()) {
            return false;
        }
        this.pivot = pivot;
        return true;
    }

    public void resetPivot() {
        pivot = null;
    }

    // Camera changes

    @NonNull
    public Observable<CameraPositionChanged> cameraPositionChanges() {
        return cameraPositionChanges;
    }

    @NonNull
    public Observable<CameraPositionChanged> cameraPositionChanged() {
        return cameraPositionChanges;
    }

    /**
     * Finished moves, once the camera has rested a moment.
     */
    @NonNull
    public Observable<CameraPositionChanged> observeDebouncedPositions() {
        // Only finished updates pass. A new one within 300 ms replaces the one waiting, so a quick
        // series gives only its last.
        return cameraPositionChanges.filter(change -> change.finished)
                .debounce(DEBOUNCE_MILLIS, TimeUnit.MILLISECONDS);
    }

    /**
     * The range of the given kind that the zoom is in, now and at each change of range; null while
     * the zoom is in none.
     */
    @NonNull
    public <E extends Enum<E> & Range> Observable<E> zoomRangeChanges(@NonNull Class<E> ranges) {
        // startWith sends the current zoom's range to each subscriber at once.
        // distinctUntilChanged then drops repeats. For example, zooms 10, 10.5 and 14 give range A
        // once and then B, if 10 and 10.5 both fall in A.
        return cameraPositionChanges.map(change -> change.cameraPosition.getZoom())
                .startWith(getZoom())
                .map(zoom -> Range.Companion.find(zoom, ranges))
                .distinctUntilChanged();
    }

    @NonNull
    public <E extends Enum<E> & Range> Observable<E> observe(@NonNull Class<E> ranges) {
        // observe, observeRange and ofType all return zoomRangeChanges.
        return zoomRangeChanges(ranges);
    }

    @NonNull
    public <E extends Enum<E> & Range> Observable<E> observeRange(@NonNull Class<E> ranges) {
        return zoomRangeChanges(ranges);
    }

    @NonNull
    public <E extends Enum<E> & Range> Observable<E> ofType(@NonNull Class<E> ranges) {
        return zoomRangeChanges(ranges);
    }

    private void move(@NonNull CameraPosition position, @Nullable Animation animation, @Nullable Map.CameraCallback callback) {
        // Counted before the map starts the move, so isAnimating is true at once. The count drops
        // in the map's callback whether or not the move finished; then the caller's callback gets
        // the same flag.
        animations++;
        getMap().move(position, animation, finished -> {
            animations--;
            if (callback != null) {
                callback.onMoveFinished(finished);
            }
        });
    }

    /**
     * One change of the camera.
     */
    public static final class CameraPositionChanged {
        public final Map map;
        public final CameraPosition cameraPosition;
        public final CameraUpdateSource cameraUpdateSource;
        /**
         * True on the last update of a move, for example when a gesture ends.
         */
        public final boolean finished;

        public CameraPositionChanged(Map map, CameraPosition cameraPosition, CameraUpdateSource cameraUpdateSource, boolean finished) {
            this.map = map;
            this.cameraPosition = cameraPosition;
            this.cameraUpdateSource = cameraUpdateSource;
            this.finished = finished;
        }

        /**
         * True when the centers are within the distance in meters of each other.
         */
        public boolean isSimilarTo(@NonNull CameraPositionChanged other, double meters) {
            // Geo.distance gives meters along the earth's surface between the two targets.
            return Geo.distance(cameraPosition.getTarget(), other.cameraPosition.getTarget()) <= meters;
        }

        /**
         * The same view: centers within the distance in meters, the same zoom and azimuth.
         */
        public boolean isTheSame(@NonNull CameraPositionChanged other, double meters) {
            // Zoom and azimuth are compared exactly as floats, so 90.0 and 90.0001 differ.
            return isSimilarTo(other, meters)
                    && cameraPosition.getZoom() == other.cameraPosition.getZoom()
                    && cameraPosition.getAzimuth() == other.cameraPosition.getAzimuth();
        }

        /**
         * Centers within the distance in meters, the same zoom, and azimuths within the degrees.
         */
        public boolean isCloseTo(@NonNull CameraPositionChanged other, double meters, double degrees) {
            // The azimuth difference is folded to the shorter way round. For 350 and 10, the turn
            // is 340, and min(340, 20) gives 20 degrees.
            double turn = Math.abs(cameraPosition.getAzimuth() - other.cameraPosition.getAzimuth()) % 360;
            return isSimilarTo(other, meters)
                    && cameraPosition.getZoom() == other.cameraPosition.getZoom()
                    && Math.min(turn, 360 - turn) <= degrees;
        }
    }
}
