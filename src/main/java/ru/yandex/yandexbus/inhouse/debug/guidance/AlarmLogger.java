/*
 * Builds fixed text messages about geofencing events from Google and Mapkit sources and passes
 * each to log. Every helper ends in that one method, so log decides what happens to all messages.
 * Its body is empty, so for now no message is stored or shown. The two enums record which source
 * fired and which kind of hotspot it was.
 */
package ru.yandex.yandexbus.inhouse.debug.guidance;

import android.content.Context;
import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.model.Hotspot;

public class AlarmLogger {

    @NonNull
    private final Context context;

    public AlarmLogger(@NonNull Context context) {
        this.context = context;
    }

    public void log(String text) {

    }

    public void logConnected() {
        log("GoogleGeofencing: connected");
    }

    public void logGeofencesAdded() {
        log("GoogleGeofencing: geofences were successfully added.");
    }

    /**
     * The code is appended in decimal, so 1000 gives "adding geofences failed. Error code : 1000".
     */
    public void logAddFailure(int errorCode) {
        log("GoogleGeofencing: adding geofences failed. Error code : " + errorCode);
    }

    /**
     * The text is built from both enums' toString and hotspot.name, so a null source, type or
     * hotspot throws NullPointerException before log is reached.
     */
    public void logFiredGeofence(Source source, HotspotType type, Hotspot hotspot) {
        log("Fired geofencing. Source: " + source.toString() + " hotspotType : " + type.toString() + " hotspot: " + hotspot.name);

    }

    public void logGuidanceStarted(Hotspot firstHotspot) {
        log("MapkitGeofencing: started guidance for first hotspot " + firstHotspot.name);
    }

    public void logMapkitError() {
        log("MapkitGeofencing: error occurred");
    }

    public void logMapkitFinished() {
        log("MapkitGeofencing: finished");
    }

    public void logGoogleError(int status) {
        log("GoogleGeofencing: error occurred : " + status);
    }

    public enum Source {GOOGLE, MAPKIT}

    public enum HotspotType {FIRST, WARNING}
}
