/*
 * A mutable holder that is filled field by field through its setters and does no checks of its
 * own. Every field is null until it is set. The nullness notes on the accessors are the only rules
 * it states.
 */
package ru.yandex.yandexbus.inhouse.model;

import android.support.annotation.Nullable;

import com.yandex.mapkit.GeoObject;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.search.WorkingHours;

/**
 * One search result as the search list and its map pins show it.
 */
public class SearchPointModel {

    /**
     * Nullable, as both its getter and its setter say.
     */
    private String oid;
    private String title;
    private String address;
    /**
     * Holds the distance as text ready to show, not as a number, so nothing here can sort or
     * compare by it.
     */
    private String distance;
    private String type;
    private WorkingHours workingHours;
    /**
     * title, location and geoObject carry no nullness notes, unlike the rest, yet nothing here
     * sets them, so they stay null until their setters run.
     */
    private Point location;
    private GeoObject geoObject;
    private String reqId;

    @Nullable
    public String getOid() {
        return oid;
    }

    public void setOid(@Nullable String oid) {
        this.oid = oid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Nullable
    public String getAddress() {
        return address;
    }

    public void setAddress(@Nullable String address) {
        this.address = address;
    }

    @Nullable
    public String getDistance() {
        return distance;
    }

    public void setDistance(@Nullable String distance) {
        this.distance = distance;
    }

    @Nullable
    public String getType() {
        return type;
    }

    public void setType(@Nullable String type) {
        this.type = type;
    }

    @Nullable
    public WorkingHours getWorkingHours() {
        return workingHours;
    }

    public void setWorkingHours(@Nullable WorkingHours workingHours) {
        this.workingHours = workingHours;
    }

    public Point getLocation() {
        return location;
    }

    public void setLocation(Point location) {
        this.location = location;
    }

    public GeoObject getGeoObject() {
        return geoObject;
    }

    public void setGeoObject(GeoObject geoObject) {
        this.geoObject = geoObject;
    }

    @Nullable
    public String getReqId() {
        return reqId;
    }

    public void setReqId(@Nullable String reqId) {
        this.reqId = reqId;
    }
}
