/*
 * The class has no setters and no constructor logic, so the fields keep whatever the JSON reader
 * put there. A key missing from the answer leaves its field at the Java default: false, 0 or null.
 */
package ru.yandex.yandexbus.inhouse.model;

import android.support.annotation.Nullable;

import com.yandex.mapkit.geometry.Point;

import java.util.List;

import ru.yandex.yandexbus.inhouse.backend.converter.json.MoshiLocation;

/**
 * A bike-sharing station as the backend's velobike endpoint answers it (read by Moshi): its
 * position, whether it is locked, the free and total places for ordinary and electric bikes and
 * when these were counted (epoch milliseconds).
 */
public class VelobikeStation {

    public enum VelobikeStationType {
        ORDINARY, ELECTRIC
    }

    /**
     * The MoshiLocation qualifier makes Moshi read this field through the adapter registered for
     * that qualifier, not a plain Point adapter.
     */
    @MoshiLocation
    Point location;
    boolean isLocked;
    int freePlaces;
    int totalPlaces;
    int freeElectricPlaces;
    int totalElectricPlaces;
    /**
     * Stays null when the answer has no types, so callers must check for null rather than expect
     * an empty list.
     */
    @Nullable
    List<VelobikeStationType> stationTypes;
    /**
     * Boxed, so a station without this value gets null rather than 0, and unboxing it unchecked
     * throws.
     */
    Long updatedAt;
    String id;

    public Point getLocation() {
        return location;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public int getFreePlaces() {
        return freePlaces;
    }

    public int getTotalPlaces() {
        return totalPlaces;
    }

    public int getFreeElectricPlaces() {
        return freeElectricPlaces;
    }

    public int getTotalElectricPlaces() {
        return totalElectricPlaces;
    }

    @Nullable
    public List<VelobikeStationType> getStationTypes() {
        return stationTypes;
    }

    public Long getUpdatedAt() {
        return updatedAt;
    }

    public String getId() {
        return id;
    }
}
