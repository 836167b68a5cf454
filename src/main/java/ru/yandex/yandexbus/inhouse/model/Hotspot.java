/*
 * Models a transit stop: its id, name, kind, map point, vehicles and arrival estimate. It can be
 * sent through Android parcels and copied. Identity rests on id alone, because equals and hashCode
 * look at nothing else. writeToParcel and the Parcel constructor must handle the fields in the
 * same order. childItems and myLocation are never parcelled. convertToHotspotType folds vehicle
 * types into the three stop kinds.
 */
package ru.yandex.yandexbus.inhouse.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.mapkit.geometry.Point;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.yandexbus.inhouse.utils.util.mapkit.MapkitParcel;

import timber.log.Timber;

public class Hotspot implements Parcelable, Cloneable {
    public static final String TYPE_URBAN = "urban";
    public static final String TYPE_RAILWAY = "railway";
    public static final String TYPE_UNDERGROUND = "underground";

    public String id;

    public String name;

    /**
     * One of {@link #TYPE_URBAN}, {@link #TYPE_RAILWAY}, {@link #TYPE_UNDERGROUND}.
     */
    public String type;

    public Point point;

    public List<Vehicle> transport;

    public String estimated;

    /**
     * Estimated arrival in seconds, or null when unknown.
     */
    public Long estimatedTimeSeconds;

    /**
     * The stops that the older vehicle cards fold under this one, and whether this is the stop
     * nearest to the user; neither is parcelled.
     */
    public List<Hotspot> childItems = new ArrayList<>();

    public boolean myLocation;

    public Hotspot(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Requires an exact class match, so an instance of a subclass never equals a plain
        // Hotspot.
        if (getClass() != o.getClass()) return false;
        Hotspot hotspot = (Hotspot) o;
        // Throws NullPointerException if this id is null. A null id on the other object only
        // yields false.
        return this.id.equals(hotspot.id);
    }

    @Override
    public int hashCode() {
        return this.id.hashCode();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(id);
        parcel.writeString(name);
        parcel.writeString(type);
        MapkitParcel.writeSerializable(parcel, point, flags);
        parcel.writeList(transport);
        parcel.writeString(estimated);
        // writeLong takes a primitive, so null travels as -1.
        parcel.writeLong(estimatedTimeSeconds != null ? estimatedTimeSeconds : -1);
    }

    public static final Creator<Hotspot> CREATOR = new Creator<Hotspot>() {
        @Override
        public Hotspot createFromParcel(Parcel parcel) {
            return new Hotspot(parcel);
        }

        @Override
        public Hotspot[] newArray(int i) {
            return new Hotspot[i];
        }
    };

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Any change to one side must be
     * mirrored in the other.
     */
    protected Hotspot(Parcel parcel) {
        id = parcel.readString();
        name = parcel.readString();
        type = parcel.readString();
        point = MapkitParcel.readSerializable(parcel, Point.class);
        // readList fills an existing list, so a new one is made first. As a result, transport is
        // never null after unparcelling.
        transport = new ArrayList<Vehicle>();
        parcel.readList(transport, Vehicle.class.getClassLoader());
        estimated = parcel.readString();
        estimatedTimeSeconds = parcel.readLong();
        // A negative value marks a missing estimate
        if (estimatedTimeSeconds < 0) estimatedTimeSeconds = null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Hotspot clone() {
        // Copies id, type, name and estimated text. point, estimatedTimeSeconds, childItems and
        // myLocation keep their defaults: null, null, a new empty list and false.
        Hotspot hotspot = new Hotspot(id);

        hotspot.type = type;
        hotspot.name = name;
        if (transport != null) {
            // A separate list, so adding to or removing from the clone's transport leaves the
            // original unchanged. The Vehicle objects themselves are shared.
            hotspot.transport = new ArrayList<Vehicle>(transport);
        }
        hotspot.estimated = estimated;

        return hotspot;
    }

    @Override
    public String toString() {
        // Leaves out estimatedTimeSeconds, childItems and myLocation.
        return "Hotspot{" +
                "type='" + type + '\'' +
                ", id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", point=" + point +
                ", transport=" + transport +
                ", estimated='" + estimated + '\'' +
                '}';
    }

    /**
     * Maps UNDERGROUND to underground, and RAILWAY and SUBURBAN to railway. Every other listed
     * type falls through to urban. A constant missing from the list is logged as an error and
     * still returns urban. A null type throws NullPointerException at the switch.
     */
    public static String convertToHotspotType(VehicleType type) {
        switch (type) {
            case UNDERGROUND:
                return Hotspot.TYPE_UNDERGROUND;
            case RAILWAY:
            case SUBURBAN:
                return Hotspot.TYPE_RAILWAY;
            // @formatter:off
            case BUS: case MINIBUS: case TROLLEYBUS: case TRAMWAY: case RAPID_TRAM: case WATER:
            case DOLMUS: case CABLE: case HISTORIC_TRAM: case AEROEXPRESS: case FUNICULAR:
            case FERRY: case AERO: case METROBUS: case UNKNOWN:
            // @formatter:on
                break;
            default:
                Timber.e("Unexpected vehicle type " + type);
                break;
        }
        return Hotspot.TYPE_URBAN;
    }

}
