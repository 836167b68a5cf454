/*
 * Implements Guide by forwarding every configuration setter, action and state getter to native
 * methods that act on the wrapped native handle. Setters choose the vehicle type, speaker,
 * language, location source, route and many annotation or feature switches, and getters read the
 * current route position, location, limits and alternatives back. Three Subscription fields each
 * wrap one kind of Java callback object (guidance listener, localized speaker, plain speaker) into
 * a native listener through a static native factory. Apart from the handle and these adapters the
 * class holds no Java-side state.
 */
package com.yandex.mapkit.guidance.internal;

import com.yandex.mapkit.LocalizedValue;
import com.yandex.mapkit.driving.AnnotationLanguage;
import com.yandex.mapkit.driving.DrivingRoute;
import com.yandex.mapkit.driving.VehicleType;
import com.yandex.mapkit.geometry.PolylinePosition;
import com.yandex.mapkit.guidance.ClassifiedLocation;
import com.yandex.mapkit.guidance.DisplayedAnnotations;
import com.yandex.mapkit.guidance.FasterAlternative;
import com.yandex.mapkit.guidance.GuidanceListener;
import com.yandex.mapkit.guidance.Guide;
import com.yandex.mapkit.guidance.LocalizedSpeaker;
import com.yandex.mapkit.guidance.Speaker;
import com.yandex.mapkit.guidance.SpeedingPolicy;
import com.yandex.mapkit.guidance.ViewArea;
import com.yandex.mapkit.location.LocationManager;
import com.yandex.mapkit.road_events.EventType;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.subscription.Subscription;

/**
 * Guide allows to manage route guidance.
 */
public class GuideBinding implements Guide {

    /**
     * Final handle to the native guide, set once in the constructor; every native instance method
     * here operates on it.
     */
    private final NativeObject nativeObject;

    /**
     * Wraps an existing native object rather than creating one; the handle is stored without any
     * null check.
     */
    protected GuideBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    /**
     * Adapter whose createNativeListener turns a GuidanceListener into a native listener object
     * through the static createGuidanceListener factory.
     */
    private Subscription<GuidanceListener> guidanceListenerSubscription =
            new Subscription<GuidanceListener>() {
                @Override
                public NativeObject createNativeListener(GuidanceListener listener) {
                    return createGuidanceListener(listener);
                }
            };

    private static native NativeObject createGuidanceListener(GuidanceListener listener);

    /**
     * Same adapter pattern for LocalizedSpeaker, built through createLocalizedSpeaker.
     */
    private Subscription<LocalizedSpeaker> localizedSpeakerSubscription =
            new Subscription<LocalizedSpeaker>() {
                @Override
                public NativeObject createNativeListener(LocalizedSpeaker speaker) {
                    return createLocalizedSpeaker(speaker);
                }
            };

    private static native NativeObject createLocalizedSpeaker(LocalizedSpeaker speaker);

    /**
     * Same adapter pattern for the plain Speaker callback, built through createSpeaker.
     */
    private Subscription<Speaker> speakerSubscription =
            new Subscription<Speaker>() {
                @Override
                public NativeObject createNativeListener(Speaker speaker) {
                    return createSpeaker(speaker);
                }
            };

    private static native NativeObject createSpeaker(Speaker speaker);

    public native void setVehicleType(VehicleType type);

    /**
     * Passes the speaker and its annotation language in one call; setSpeakerLanguage below changes
     * only the language.
     */
    public native void setLocalizedSpeaker(LocalizedSpeaker speaker, AnnotationLanguage language);

    public native void setSpeaker(Speaker speaker);

    public native void setSpeakerLanguage(AnnotationLanguage language);

    public native void setLocationManager(LocationManager locationManager);

    /**
     * The route given here is the one getRoute returns and resetRoute clears.
     */
    public native void setRoute(DrivingRoute drivingRoute);

    public native DrivingRoute getRoute();

    public native void setFreeDrivingAnnotationsEnabled(boolean enabled);

    public native void setSnapToRoadsEnabled(boolean enabled);

    public native boolean isSnapToRoadsEnabled();

    public native void setParkingRoutesEnabled(boolean enabled);

    public native void setParkingRoutesAnnotated(boolean enabled);

    public native void setRoadEventsAnnotated(boolean enabled);

    public native void setRoadEventTypeAnnotated(EventType type, boolean enabled);

    public native void setStreetsAnnotated(boolean enabled);

    public native void setBackgroundModeEnabled(boolean enabled);

    public native void setFasterAlternativeEnabled(boolean enabled);

    public native void setRouteActionsAnnotated(boolean enabled);

    /**
     * Tolerance is a plain double ratio; getSpeedingToleranceRatio reads back the value held on
     * the native side.
     */
    public native void setSpeedingToleranceRatio(double tolerance);

    public native double getSpeedingToleranceRatio();

    public native void setSpeedLimitExceededAnnotated(boolean enabled);

    public native void setReroutingEnabled(boolean enabled);

    /**
     * Takes the Java listener itself; unsubscribe must be given the same listener object to remove
     * it.
     */
    public native void subscribe(GuidanceListener listener);

    public native void unsubscribe(GuidanceListener listener);

    /**
     * Paired with resume; mute and unmute below form a separate pair.
     */
    public native void suspend();

    public native void resume();

    public native void resetRoute();

    public native void resetSpeaker();

    public native void mute();

    public native void unmute();

    /**
     * This and the getters below query the native side on every call; nothing is cached in Java,
     * unlike the lazy getters of the value classes.
     */
    public native PolylinePosition getRoutePosition();

    public native ClassifiedLocation getLocation();

    public native String getRoadName();

    public native boolean isGpsSpoofed();

    public native boolean isSpeedLimitExceeded();

    public native LocalizedValue getSpeedLimit();

    public native DrivingRoute getParkingRoute();

    public native FasterAlternative getFasterAlternative();

    public native ViewArea getViewArea();

    public native PolylinePosition getLastViaPosition();

    public native DisplayedAnnotations getDisplayedAnnotations();

    public native SpeedingPolicy getSpeedingPolicy();
}
