/*
 * Drives the user placemark and the camera from location fixes and a magnetic compass. Fixes from
 * LocationService are throttled to one per 200 ms, rebuilt with fresh timestamps and handled on
 * the main thread by locationAction. That handler picks the placemark look, then either animates
 * the camera (and the placemark with it) or moves only the placemark, depending on tracking,
 * gestures and running animations. The fields animationsInFlight and followSuspended decide
 * whether camera callbacks drag the placemark along with the camera target. start must be called
 * before fixes arrive, and toggleCompass switches between compass-driven rotation and north-up.
 */
package ru.yandex.yandexbus.inhouse.utils.map.user;

import android.content.Context;
import android.graphics.Point;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Display;
import android.view.WindowManager;

import com.yandex.mapkit.Animation;
import com.yandex.mapkit.ScreenPoint;
import com.yandex.mapkit.location.Location;
import com.yandex.mapkit.map.CameraListener;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.CameraUpdateSource;
import com.yandex.mapkit.map.Map;
import com.yandex.mapkit.mapview.MapView;

import java.util.concurrent.TimeUnit;

import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.utils.map.CameraController;
import ru.yandex.yandexbus.inhouse.utils.map.MagneticCompass;
import ru.yandex.yandexbus.inhouse.utils.util.GeoUtil;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class UserPlacemarkController implements CameraListener {
    /**
     * A 3 s pause after the last gesture before the camera may recentre on the user by itself.
     */
    private static final long FOLLOW_DELAY_MS = TimeUnit.SECONDS.toMillis(3);
    /**
     * A reliable fix keeps the state reliable for 90 s of bad fixes before it drops back.
     */
    private static final long GOOD_FIX_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(90);
    private long lastGestureTime = 0;
    private UserPlacemark userPlacemark;
    private UserPlacemarkPositionAnimator positionAnimator;
    private CameraController cameraController;
    private UserPlacemarkRotationAnimator rotationAnimator;
    private LocationService locationService;
    private Location lastLocation;
    private boolean locationReliable;
    private boolean gestureActive;
    private boolean compassEnabled;
    private MagneticCompass compass;
    private ScreenPoint screenPivot;
    private long lastGoodLocationTime = 0;
    /**
     * One-shot flag: the next moveToLocation call resets the pivot instead of using the low GPS
     * pivot, and then clears the flag.
     */
    boolean pivotDisabled = false;
    /**
     * Counts camera animations started with cancelFollowCallback. restoreFollow shifts it by -100
     * so it reads as non-positive during its own move.
     */
    int animationsInFlight = 0;
    private boolean fastMoving;
    /**
     * When true, camera position events no longer copy the camera target into the placemark.
     */
    private boolean followSuspended = false;
    private MapView mapView;
    private Map.CameraCallback cancelFollowCallback;
    private boolean frozen = false;
    private float animationDuration = CameraController.DEFAULT_ANIMATION.getDuration();

    private final Action1<Location> locationAction = new Action1<Location>() {
        @Override
        public void call(final Location location) {
            // When a fix is null the placemark is hidden. On the first fix after hiding, the
            // placemark snaps to the position before any animation starts.
            onLocation(location);
        }

        public void onLocation(final Location location) {
            if (location == null) {
                userPlacemark.setVisible(false);
            } else {
                if (!userPlacemark.isVisible()) {
                    userPlacemark.setPosition(location.getPosition());
                    userPlacemark.setVisible(true);
                }

                // Reliability is computed before fastMoving, so isFastMoving sees the new value
                // and isLocationReliable sees the previous fastMoving.
                UserPlacemarkController.this.locationReliable = isLocationReliable(location);
                UserPlacemarkController.this.fastMoving = isFastMoving(location);

                updateUserPlacemarkState();

                userPlacemark.setAccuracy(location.getAccuracy());
                // The magnetic compass only runs while the fix is unreliable and compass mode is
                // on; otherwise the heading comes from the fix.
                compass.setStarted(!locationReliable && compassEnabled);

                boolean isLocationMoving = false;
                // The fix counts as moving above 0.4 speed, or above 1.0 when fast moving; only
                // then is its heading used to rotate the arrow and camera.
                if (location.getHeading() != null && location.getSpeed() != null) {
                    // device is moving, use heading from location
                    if ((fastMoving && location.getSpeed() > 1.0) || location.getSpeed() > 0.4f) {
                        isLocationMoving = true;
                        if (userPlacemark.isArrow()) {
                            rotateTo(location.getHeading().floatValue());
                        }
                    }
                }

                if (locationReliable && compassEnabled && isLocationMoving && !frozen) {
                    // location is fine and we have a heading: rotate camera
                    cameraController.animateAzimuth(location.getHeading().floatValue());
                }

                // Any running marker animation is stopped so that two animators never write the
                // position at the same time.
                if (positionAnimator != null) {
                    positionAnimator.stop();
                }

                // When the camera is idle, the duration is reset to the default that the catch-up
                // branch below divides.
                if (!cameraController.isAnimating()) {
                    animationDuration = CameraController.DEFAULT_ANIMATION.getDuration();
                    // A fix that was requested by moveToLocation before any location existed: the
                    // camera jumps to it.
                    if (pendingFirstLocation) {
                        pendingFirstLocation = false;
                        moveMarker(lastLocation, location);
                        cameraController.moveTo(location.getPosition(), null);
                    } else if (cameraController.isTrackingEnabled() && (animationsInFlight > 0 || cameraController.isOnScreen(lastLocation == null ? location.getPosition() : lastLocation.getPosition()))) {
                        if (cameraController.isInteracting() || frozen) {
                            moveMarker(lastLocation, location);
                        } else {
                            // The camera recentres by itself only in compass mode, when not
                            // already following, and more than 3 s after the last gesture. For
                            // example, a gesture at t=0 allows recentring from t=3001 ms.
                            boolean center = compassEnabled && !cameraController.isFollowing() && (System.currentTimeMillis() - lastGestureTime) > FOLLOW_DELAY_MS;
                            boolean triedGps = false;
                            // A fast-moving user gets the lower screen pivot. triedGps records
                            // whether setPivot accepted it, which then stops the linear follow
                            // below.
                            if (fastMoving && (center || cameraController.isFollowing())) {
                                ScreenPoint gpsModePlusPivot = currentPivot();
                                triedGps = cameraController.setPivot(gpsModePlusPivot);
                            }

                            // The first tracked fix is only stored; animation starts with the next
                            // one, because it needs two timestamps.
                            if (lastLocation == null) {
                                lastLocation = location;
                            } else {
                                if (center) {
                                    // Resetting the gesture time makes the next automatic recentre
                                    // wait another 3 s.
                                    lastGestureTime = System.currentTimeMillis();
                                    moveMarker(lastLocation, location);
                                    cameraController.moveTo(location.getPosition(), null);
                                } else {
                                    // The gap between relative timestamps becomes the animation
                                    // length. For example, fixes 1000 ms apart give a 1 s move.
                                    long cameraTime = (location.getRelativeTimestamp() - lastLocation.getRelativeTimestamp());
                                    // Gaps over 5 s, out-of-order timestamps and jumps over 250 m
                                    // are not interpolated: the marker jumps and the camera uses
                                    // MOVE_ANIMATION.
                                    if (cameraTime > 5000 || cameraTime < 0 || isFarApart(lastLocation.getPosition(), location.getPosition())) {
                                        userPlacemark.setPosition(location.getPosition());
                                        if (cameraController.isFollowing()) {
                                            cameraController.follow(location.getPosition(), CameraController.MOVE_ANIMATION, null);
                                        } else {
                                            cameraController.animateMove(lastLocation.getPosition(), location.getPosition(), CameraController.MOVE_ANIMATION, null);
                                        }
                                    } else {
                                        // A linear follow over the gap between fixes. The camera
                                        // callbacks carry the placemark along with it because
                                        // followSuspended is cleared.
                                        if (cameraController.isFollowing() && !triedGps && cameraController.isTrackingEnabled()) {
                                            animationsInFlight++;
                                            followSuspended = false;
                                            cameraController.follow(location.getPosition(), new Animation(Animation.Type.LINEAR, cameraTime / 1000f), cancelFollowCallback);
                                        } else if (gestureActive) {
                                            animatePosition(lastLocation.getPosition(), location.getPosition(), cameraTime);
                                        } else {
                                            Animation.Type type;
                                            // Reference comparison: if the pivot is the one set by
                                            // the previous fix, the move continues linearly;
                                            // otherwise a new pivot is placed at the fix's screen
                                            // point and the move is smoothed.
                                            if (screenPivot != null && screenPivot == cameraController.getPivot()) {
                                                // could continue current animation
                                                type = Animation.Type.LINEAR;
                                            } else {
                                                screenPivot = mapView.worldToScreen(location.getPosition());
                                                cameraController.setPivot(screenPivot);
                                                type = Animation.Type.SMOOTH;
                                            }
                                            animationsInFlight++;
                                            followSuspended = false;
                                            cameraController.animateMove(lastLocation.getPosition(), location.getPosition(), new Animation(type, cameraTime / 1000f), cancelFollowCallback);
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Off-screen or untracked: the marker snaps and camera events stop moving
                        // it. A following camera is recentred only if its target differs
                        // noticeably.
                        followSuspended = true;
                        userPlacemark.setPosition(location.getPosition());
                        if (cameraController.isFollowing() && !GeoUtil.isNearlyEqual(cameraController.getTarget(), location.getPosition())) {
                            cameraController.moveTo(location.getPosition(), null);
                        }
                    }
                } else {
                    // handle attaching user placemark to the point
                    moveMarker(UserPlacemarkController.this.lastLocation, location);
                    // While a camera animation is running, each further fix gets a third of the
                    // previous duration, so the camera catches up. For example, a duration D
                    // becomes D/3 and then D/9 until the camera is idle again.
                    cameraController.moveTo(location.getPosition(), new Animation(Animation.Type.LINEAR, animationDuration), null);
                    animationDuration = animationDuration / 3.0f;
                }

                // Every handled fix becomes the baseline for the time and distance of the next
                // one.
                lastLocation = location;
            }
        }
    };
    private float bottomOffset;
    private boolean pendingFirstLocation;

    public UserPlacemarkController(Context context, MapView mapView, Map map, LocationService locationService, CameraController cameraController) {
        this.userPlacemark = new UserPlacemark(context, cameraController, mapView, map);
        this.compass = new MagneticCompass(context);
        compass.getAzimuthChanges().subscribe(this::onRotationChanged);
        this.mapView = mapView;
        this.cancelFollowCallback = new CancelFollowCameraCallback_();

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // The pivot sits 17% of the screen height above the bottom. For example, a height of 1920
        // gives an offset of 326.4 px.
        bottomOffset = size.y * pivotRatio;

        pendingFirstLocation = false;

        this.locationService = locationService;
        // With no current fix the placemark starts hidden; otherwise it is placed without being
        // shown.
        if (locationService.getLocation() == null) {
            userPlacemark.setVisible(false);
        } else {
            userPlacemark.setPosition(locationService.getLocation().getPosition());
        }
        this.cameraController = cameraController;
        this.cameraController.addCameraListener(this);
    }

    /**
     * Диапазон - [0..1] снизу вверх
     */
    static private float pivotRatio = .17f;

    private Subscription locationSubscription;

    public void start() {
        // Any earlier subscription is dropped first, so repeated start calls never deliver fixes
        // twice.
        stop();
        // throttleLast keeps the latest fix per 200 ms window and onBackpressureLatest drops
        // backlog. Each fix is rebuilt with the current wall-clock time and elapsedRealtime
        // stamps, and the handler subtracts those stamps to get animation lengths.
        locationSubscription = locationService.observeLocations().throttleLast(200, TimeUnit.MILLISECONDS)
                .onBackpressureLatest()
                .map(it -> new Location(it.getPosition(), it.getAccuracy(), it.getAzimuth() == null ? null : it.getAzimuth().doubleValue(),
                        null, System.currentTimeMillis(), SystemClock.elapsedRealtime()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(locationAction);
    }

    public void stop() {
        if (locationSubscription != null) {
            locationSubscription.unsubscribe();
        }
    }

    public void moveToLocation(@NonNull Animation animation, @Nullable Map.CameraCallback callback) {
        // The low pivot is used only for a fast-moving user and when the one-shot pivotDisabled is
        // not set.
        if (pivotDisabled || !isFastMoving(lastLocation)) {
            cameraController.resetPivot();
        } else {
            cameraController.setPivot(currentPivot());
        }

        if (locationService.getLocation() != null) {
            cameraController.moveTo(locationService.getLocation().getPosition(), animation, callback);
        } else {
            // With no fix yet, the next fix that arrives while the camera is idle moves the camera
            // there.
            pendingFirstLocation = true;
        }

        pivotDisabled = false;
    }

    public void moveToLocationWithZoom(@NonNull Animation animation, @Nullable Map.CameraCallback callback) {
        if (pivotDisabled || !isFastMoving(lastLocation)) {
            cameraController.resetPivot();
        } else {
            cameraController.setPivot(currentPivot());
        }

        if (locationService.getLocation() != null) {
            // Zooms in to at least 15 but never zooms out. For example, 12 becomes 15 and 17 stays
            // 17.
            float zoom = Math.max(cameraController.getZoom(), 15F);
            cameraController.moveTo(locationService.getLocation().getPosition(), zoom, animation, callback);
        } else {
            pendingFirstLocation = true;
        }

        pivotDisabled = false;
    }

    public void toggleCompass() {
        compassEnabled = !compassEnabled;
        // Reliability is re-evaluated for the new mode, and fastMoving is cleared so the
        // reliability check does not keep a stale value.
        locationReliable = isLocationReliable(lastLocation);
        fastMoving = false;
        // Without a reliable heading, the magnetic compass follows the mode and the placemark
        // heading matches the camera.
        if (!locationReliable) {
            compass.setStarted(compassEnabled);
            userPlacemark.syncHeadingWithCamera();
        }

        // camera is following the user or animating
        boolean compassModeEnabled = cameraController.isFollowing() || cameraController.isAnimating();
        if (compassEnabled) {
            if (locationReliable) {
                if (lastLocation != null && lastLocation.getHeading() != null) {
                    cameraController.setAzimuth(lastLocation.getHeading().floatValue());
                    // Makes the restoreFollow below recentre with the pivot reset instead of the
                    // low GPS pivot.
                    pivotDisabled = true;
                    if (compassModeEnabled) {
                        restoreFollow();
                    }
                } else {
                    cameraController.setAzimuth(userPlacemark.getHeading());
                }
            }
        } else {
            // compass disabled
            if (locationReliable && lastLocation != null && lastLocation.getHeading() != null) {
                userPlacemark.setHeading(lastLocation.getHeading().floatValue());
            }
            if (compassModeEnabled) {
                // reset rotation
                cameraController.rotate(userPlacemark.getPosition(), 0f, finished -> {
                    pivotDisabled = true;
                    restoreFollow();
                });
            } else {
                cameraController.rotate(userPlacemark.getPosition(), 0);
            }
        }
        // The icon is updated last, so it reflects both the new mode and the new reliability.
        updateUserPlacemarkState();
    }

    public boolean isCompassEnabled() {
        return compassEnabled;
    }

    public void setFrozen(boolean freeze) {
        frozen = freeze;
    }

    public void onRotationChanged(float heading) {
        // Magnetic headings rotate the camera only in compass mode, when not frozen, when GPS
        // heading is unreliable and when rotation is unlocked.
        if (!compassEnabled || frozen || locationReliable || cameraController.isRotationLocked()) {
            return;
        }

        com.yandex.mapkit.geometry.Point lastPosition = locationService.getLocation() == null ? null : locationService.getLocation().getPosition();

        // Without any fix the rotation gets a null point; with a fix it happens only while that
        // fix is on screen.
        if (lastPosition == null || cameraController.isOnScreen(lastPosition)) {
            cameraController.rotate(lastPosition, heading);
        }
    }

    @Override
    public void onCameraPositionChanged(Map map, CameraPosition cameraPosition, CameraUpdateSource cameraUpdateSource, boolean finished) {
        // A gesture records its time for the recentre delay, drops fast-moving mode, and counts as
        // active until its final event.
        if (cameraUpdateSource == CameraUpdateSource.GESTURES) {
            lastGestureTime = System.currentTimeMillis();
            fastMoving = false;
            gestureActive = !finished;
        } else {
            gestureActive = false;
        }

        // While counted animations run and follow is not suspended, the marker rides on the camera
        // target, so the camera and the placemark move together.
        if (animationsInFlight > 0 && !followSuspended) {
            userPlacemark.setPosition(cameraPosition.getTarget());
        }
    }

    public void restoreFollow() {
        cameraController.stopAnimation();
        // Subtracting 100 keeps the counter non-positive while this move runs, so camera events
        // stop dragging the marker. For example, 2 becomes -98 and is back to 2 when the callback
        // adds 100.
        animationsInFlight -= 100;
        moveToLocation(CameraController.DEFAULT_ANIMATION, finished -> animationsInFlight += 100);
    }

    private ScreenPoint currentPivot() {
        // Horizontally centred, and raised by bottomOffset and the view's vertical translation.
        // For example, 1080x1800 with an offset of 326.4 and no translation gives (540, 1473.6).
        return new ScreenPoint(mapView.getMeasuredWidth() / 2.0f, mapView.getMeasuredHeight() - bottomOffset - mapView.getTranslationY());
    }

    private void rotateTo(float rotation) {
        if (rotationAnimator != null) {
            rotationAnimator.stop();
        }

        // Changes of less than 3 are applied directly; larger ones are animated on a separate
        // thread.
        if (Math.abs(userPlacemark.getHeading() - rotation) < 3) {
            userPlacemark.setHeading(rotation);
        } else {
            rotationAnimator = new UserPlacemarkRotationAnimator(userPlacemark, mapView, rotation);
            new Thread(rotationAnimator).start();
        }
    }

    private void moveMarker(@Nullable Location lastLocation, Location newLocation) {
        // Without a previous fix there is no duration to animate over, so the marker snaps and
        // follow is suspended.
        if (lastLocation != null) {
            animatePosition(lastLocation.getPosition(), newLocation.getPosition(), newLocation.getRelativeTimestamp() - lastLocation.getRelativeTimestamp());
        } else {
            followSuspended = true;
            userPlacemark.setPosition(newLocation.getPosition());
        }
    }

    private void animatePosition(com.yandex.mapkit.geometry.Point from, com.yandex.mapkit.geometry.Point to, long animationLength) {
        // Suspending follow and stopping the camera animation keep camera events from fighting the
        // marker animation.
        followSuspended = true;
        cameraController.stopAnimation();

        // The same limits as the tracking branch: over 250 m, a non-positive length or a length
        // over 5 s makes the marker jump.
        if (isFarApart(from, to) || animationLength <= 0 || animationLength > 5000) {
            userPlacemark.setPosition(to);
        } else {
            if (positionAnimator != null) {
                positionAnimator.stop();
            }
            positionAnimator = new UserPlacemarkPositionAnimator(userPlacemark, mapView, from, to, animationLength);
            new Thread(positionAnimator).start();
        }
    }

    private void updateUserPlacemarkState() {
        // Priority: a reliable GPS heading gives the arrow, otherwise compass mode gives the
        // compass icon, otherwise the normal icon is shown aligned with the camera.
        if (locationReliable) {
            userPlacemark.showArrow();
        } else if (compassEnabled) {
            userPlacemark.showCompass();
        } else {
            userPlacemark.showNormal();
            userPlacemark.syncHeadingWithCamera();
        }
    }

    private boolean isFarApart(com.yandex.mapkit.geometry.Point location1, com.yandex.mapkit.geometry.Point location2) {
        // A negative result from distanceOrNegative is never counted as far apart.
        return GeoUtil.distanceOrNegative(location1, location2) > 250.0;
    }

    private boolean isLocationReliable(Location location) {
        // Good when fast moving, or when heading, speed over 1 and accuracy under 100 are all
        // present; each good fix restarts the 90 s grace period.
        boolean isGood = fastMoving || (location != null && location.getHeading() != null && location.getSpeed() != null && location.getSpeed() > 1f && location.getAccuracy() != null && location.getAccuracy() < 100f);
        if (isGood) {
            lastGoodLocationTime = System.currentTimeMillis();
        }

        // we could have period where everything is bad
        if (!isGood && locationReliable && System.currentTimeMillis() - lastGoodLocationTime < GOOD_FIX_TIMEOUT_MS) {
            return true;
        }

        return isGood;

    }

    private boolean isFastMoving(Location location) {
        // Needs the current reliable flag and compass mode, with speed over 4.
        return location != null && locationReliable && compassEnabled && location.getSpeed() != null && location.getSpeed() > 4f;
    }

    private class CancelFollowCameraCallback_ implements Map.CameraCallback {
        @Override
        public void onMoveFinished(boolean completed) {
            // Each counted camera move that ends decrements the counter. Only when the last one
            // was interrupted does the marker catch up from the camera target.
            animationsInFlight--;
            if (!completed && animationsInFlight == 0) {
                com.yandex.mapkit.geometry.Point from = cameraController.getTarget();
                com.yandex.mapkit.geometry.Point to = lastLocation.getPosition();
                long animationLength = 500;
                if (lastLocation.getSpeed() != null) {
                    // The catch-up time is distance divided by the last speed. For example, 50 at
                    // a speed of 5 gives 10000 ms, which animatePosition turns into a jump because
                    // it is over 5000.
                    animationLength = (long) (1000.0 * GeoUtil.distanceOrNegative(from, to) / lastLocation.getSpeed().floatValue());
                }
                animatePosition(cameraController.getTarget(), lastLocation.getPosition(), animationLength);
            }
        }
    }
}
